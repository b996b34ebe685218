/*
 * Stand-in for the native "api-keys" library behind Keys.apiKey(). The real library and the value
 * it hides can't be had here: this one returns the level server's base URL from a setting, the
 * system property "levelserver.url" or else the environment variable LEVEL_SERVER_URL, so that the
 * app talks to the level server stand-in on this machine (stubs/java/.../LevelServer.java).
 */
#include <jni.h>
#include <stdlib.h>

/* Keys is a Kotlin object: apiKey() is an instance method, its 2nd argument is the INSTANCE. */
JNIEXPORT jstring JNICALL
Java_com_elravel_ttspintar_manager_Keys_apiKey(JNIEnv *env, jobject thiz) {
    jclass sys = (*env)->FindClass(env, "java/lang/System");
    jmethodID get = (*env)->GetStaticMethodID(env, sys, "getProperty",
                                              "(Ljava/lang/String;)Ljava/lang/String;");
    jobject url = (*env)->CallStaticObjectMethod(env, sys, get,
                                                 (*env)->NewStringUTF(env, "levelserver.url"));
    if (url != NULL) {
        return (jstring) url;
    }
    const char *value = getenv("LEVEL_SERVER_URL");
    return (*env)->NewStringUTF(env, value != NULL ? value : "http://localhost:8080/");
}
