package com.telmerex.util;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import javax.xml.bind.JAXBContext;
import javax.xml.bind.JAXBException;
import javax.xml.bind.Marshaller;

/**
 * Keeps one JAXB context per bound class, since contexts are costly to build and safe to share.
 */
public class JAXBUtil {

    private static final Map<Class<?>, JAXBContext> CONTEXTS = new ConcurrentHashMap<>();

    private JAXBUtil() {
    }

    public static JAXBContext getContext(Class<?> boundClass) throws JAXBException {
        // The get and put are not atomic, so two threads may both build a context for one class.
        // The last put wins, and either context works.
        JAXBContext context = CONTEXTS.get(boundClass);
        if (context == null) {
            context = JAXBContext.newInstance(boundClass);
            CONTEXTS.put(boundClass, context);
        }
        return context;
    }

    /**
     * Writes the object as formatted XML, replacing the file.
     */
    public static void marshalToFile(Object object, File file) throws JAXBException, IOException {
        // The context is looked up by the object's runtime class, not a declared type.
        Marshaller marshaller = getContext(object.getClass()).createMarshaller();
        marshaller.setProperty(Marshaller.JAXB_FORMATTED_OUTPUT, Boolean.TRUE);
        // FileOutputStream truncates an existing file. The stream is closed even when marshalling
        // fails, which can leave a partial file.
        try (OutputStream out = new FileOutputStream(file)) {
            marshaller.marshal(object, out);
        }
    }
}
