/*
 * Keeps an auth string per thread in a ThreadLocal, so a value set on one thread is invisible to
 * others, and clear() removes it only for the calling thread.
 */
package com.renvaren.it.e_detailing.utills;

public class TokenManager {
    private static final ThreadLocal<String> SECURITY_CONTEXT =
            new ThreadLocal<>();

    public static String getAuth() {
        return SECURITY_CONTEXT.get();
    }

    public static void setAuth(String auth) {
        SECURITY_CONTEXT.set(auth);
    }

    public static void clear() {
        SECURITY_CONTEXT.remove();
    }
}
