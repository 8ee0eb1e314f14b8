package com.telmerex.util;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.Collection;
import java.util.Collections;
import java.util.Date;
import java.util.IdentityHashMap;
import java.util.Map;
import java.util.Set;

/**
 * Estimates how many bytes objects take in memory, assuming 16 byte object headers and 8 byte
 * references. Strings, boxed values, dates, arrays, collections and maps are measured through
 * their public shape; other objects through their fields, each object of a graph counted once.
 */
public class ObjectSize {

    private static final int HEADER = 16;
    private static final int REFERENCE = 8;

    private ObjectSize() {
    }

    /**
     * @return the estimated size of the string, 0 for null
     */
    public static int sizeofString(String value) {
        if (value == null) {
            return 0;
        }
        // Counts the String header, the reference to its char array, the array header and 2 bytes
        // per char. For "abc": 16 + 8 + 16 + 6 = 46.
        return HEADER + REFERENCE + HEADER + 2 * value.length();
    }

    /**
     * @return the estimated size of the object and all it refers to, 0 for null
     * @throws RuntimeException when a field of the object graph cannot be read
     */
    public static int sizeof(Object object) {
        // An identity set, so equal but distinct objects are each counted, while shared ones and
        // cycles are counted once.
        return sizeof(object, Collections.newSetFromMap(new IdentityHashMap<Object, Boolean>()));
    }

    private static int sizeof(Object object, Set<Object> counted) {
        // Enum constants are shared and cost 0. An object already in the set also returns 0, which
        // ends cycles.
        if (object == null || object instanceof Enum || !counted.add(object)) {
            return 0;
        }
        if (object instanceof String) {
            return sizeofString((String) object);
        }
        if (object instanceof Number || object instanceof Boolean || object instanceof Character
                || object instanceof Date) {
            // Boxed values and dates all count as a header plus 8 bytes, whatever their real
            // width.
            return HEADER + 8;
        }
        Class<?> type = object.getClass();
        if (type.isArray()) {
            return sizeofArray(object, counted);
        }
        if (object instanceof Collection) {
            // Two headers, for the collection and its backing storage, then one reference per
            // element plus the element.
            int size = HEADER + HEADER;
            for (Object element : (Collection<?>) object) {
                size += REFERENCE + sizeof(element, counted);
            }
            return size;
        }
        if (object instanceof Map) {
            int size = HEADER + HEADER;
            for (Map.Entry<?, ?> entry : ((Map<?, ?>) object).entrySet()) {
                // Each entry counts its own header and three references, besides its key and
                // value.
                size += HEADER + 3 * REFERENCE + sizeof(entry.getKey(), counted) + sizeof(entry.getValue(), counted);
            }
            return size;
        }
        int size = HEADER;
        // Walks the superclasses too, so inherited instance fields are counted.
        for (Class<?> current = type; current != null; current = current.getSuperclass()) {
            for (Field field : current.getDeclaredFields()) {
                if (Modifier.isStatic(field.getModifiers())) {
                    continue;
                }
                if (field.getType().isPrimitive()) {
                    size += sizeofPrimitive(field.getType());
                } else {
                    field.setAccessible(true);
                    try {
                        size += REFERENCE + sizeof(field.get(object), counted);
                    } catch (IllegalAccessException e) {
                        throw new IllegalStateException("Cannot read " + field, e);
                    }
                }
            }
        }
        return size;
    }

    private static int sizeofArray(Object array, Set<Object> counted) {
        int length = java.lang.reflect.Array.getLength(array);
        Class<?> componentType = array.getClass().getComponentType();
        if (componentType.isPrimitive()) {
            // For example, int[10] gives 16 + 10 * 4 = 56.
            return HEADER + length * sizeofPrimitive(componentType);
        }
        // One reference slot per element, plus each element not counted yet.
        int size = HEADER + length * REFERENCE;
        for (int i = 0; i < length; i++) {
            size += sizeof(java.lang.reflect.Array.get(array, i), counted);
        }
        return size;
    }

    private static int sizeofPrimitive(Class<?> type) {
        if (type == long.class || type == double.class) {
            return 8;
        }
        if (type == int.class || type == float.class) {
            return 4;
        }
        if (type == short.class || type == char.class) {
            return 2;
        }
        // Only boolean and byte remain here.
        return 1;
    }
}
