package com.telmerex.util;

import java.util.HashMap;
import java.util.Map;

/**
 * Maps Windows code page numbers, as found in transport packages, to Java charset names.
 */
public class CodepageMapUtil {

    /**
     * Filled once in the static block and only read afterwards, so the HashMap can be shared
     * without locking.
     */
    private static final Map<String, String> CHARSETS = new HashMap<>();

    static {
        CHARSETS.put("65001", "UTF-8");
        CHARSETS.put("1200", "UTF-16LE");
        CHARSETS.put("1201", "UTF-16BE");
        CHARSETS.put("20127", "US-ASCII");
        // Code pages 1250 to 1258 give windows-1250 to windows-1258.
        for (int codePage = 1250; codePage <= 1258; codePage++) {
            CHARSETS.put(String.valueOf(codePage), "windows-" + codePage);
        }
        // Code pages 28591 to 28599 give ISO-8859-1 to ISO-8859-9; for example, 28595 gives
        // ISO-8859-5.
        for (int part = 1; part <= 9; part++) {
            CHARSETS.put(String.valueOf(28590 + part), "ISO-8859-" + part);
        }
        CHARSETS.put("28605", "ISO-8859-15");
        CHARSETS.put("437", "IBM437");
        CHARSETS.put("850", "IBM850");
        CHARSETS.put("874", "x-windows-874");
        CHARSETS.put("932", "Shift_JIS");
        CHARSETS.put("936", "GBK");
        CHARSETS.put("949", "EUC-KR");
        CHARSETS.put("950", "Big5");
        CHARSETS.put("20866", "KOI8-R");
        CHARSETS.put("50220", "ISO-2022-JP");
        CHARSETS.put("51932", "EUC-JP");
        CHARSETS.put("54936", "GB18030");
    }

    private CodepageMapUtil() {
    }

    /**
     * @return the Java charset name of the code page, or null for an unknown code page
     */
    public static String get(String codePage) {
        // The key is trimmed, so " 65001 " still finds UTF-8. A null code page throws
        // NullPointerException.
        return CHARSETS.get(codePage.trim());
    }
}
