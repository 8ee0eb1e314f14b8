/*
 * Checks that binary and character content give back the bytes or text that were written, from
 * memory and from files, in the chosen charset.
 */
package com.telmerex.data;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;

import java.io.File;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class ContentDataTest {

    /**
     * These characters exist in windows-1252 but encode to different bytes there than in UTF-8, so
     * decoding with the wrong charset would change the text.
     */
    private static final String TEXT = "Größe €";

    @Test
    void binaryDataComesBackFromMemoryAndFile(@TempDir File folder) throws Exception {
        byte[] bytes = {1, 2, 3, 4};
        File file = new File(folder, "logo.png");
        Files.write(file.toPath(), bytes);
        // Runs the same checks on the in-memory and the file-backed implementation; both must
        // report the four-byte length.
        for (BinaryData data : new BinaryData[] {new BinaryDataBuffer(5, 60, bytes), new BinaryDataFile(5, 60, file, "small")}) {
            assertArrayEquals(bytes, data.getBytes());
            assertEquals(4, data.getDataSize());
            try (InputStream in = data.getInputStream()) {
                assertArrayEquals(bytes, in.readAllBytes());
            }
        }
        // A buffer made without a variant id is expected to report an empty id, not null.
        assertEquals("", new BinaryDataBuffer(5, 60, bytes).getVariantId());
    }

    @Test
    void characterDataComesBackInItsEncoding(@TempDir File folder) throws Exception {
        File utf8 = new File(folder, "utf8.html");
        Files.write(utf8.toPath(), TEXT.getBytes(StandardCharsets.UTF_8));
        File latin = new File(folder, "latin.html");
        Files.write(latin.toPath(), TEXT.getBytes("windows-1252"));

        // Without a charset the file is expected to decode as UTF-8; the next two lines give
        // windows-1252 at construction and per call.
        assertEquals(TEXT, new CharacterDataFile(5, 30, utf8).getString());
        assertEquals(TEXT, new CharacterDataFile(5, 30, latin, "windows-1252").getString());
        assertEquals(TEXT, new CharacterDataFile(5, 30, latin).getString("windows-1252"));

        CharacterData string = new CharacterDataString(5, 30, TEXT, "windows-1252");
        assertEquals(TEXT, string.getString());
        try (InputStream in = string.getInputStream()) {
            assertArrayEquals(TEXT.getBytes("windows-1252"), in.readAllBytes());
        }
        // A null charset is expected to fall back to UTF-8 bytes.
        try (InputStream in = new CharacterDataString(5, 30, TEXT).getInputStream(null)) {
            assertArrayEquals(TEXT.getBytes(StandardCharsets.UTF_8), in.readAllBytes());
        }
    }
}
