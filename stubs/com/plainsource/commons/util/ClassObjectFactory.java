/*
 * Stand-in for com.plainsource.commons.util.ClassObjectFactory, which no registry serves: only the
 * members this program calls.
 */
package com.plainsource.commons.util;

public class ClassObjectFactory {

    private ClassObjectFactory() {
    }

    /**
     * A new instance of the named class, made through its no-argument constructor.
     */
    public static Object createObject(String className) {
        try {
            return Class.forName(className.trim()).getDeclaredConstructor().newInstance();
        } catch (ReflectiveOperationException | LinkageError e) {
            throw new FailedToCreateObjectException(String.format("Can't create an object of class '%s'", className), e);
        }
    }
}
