/*
 * Stand-in for the app's native library "Main" (libMain.so), which ships the backend's client credentials.
 * OneStoreGamesApp calls get1/get2/get3 in its constructor; each answers the value of a Java system
 * property, the setting that the backend replacement (stubs/backend) reads too:
 *   get1 -> onestore.client.id, get2 -> onestore.client.secret, get3 -> onestore.native.value3
 * A property that is not set answers "".
 */
#include <jni.h>

static jstring property(JNIEnv *env, const char *name) {
    jclass system = (*env)->FindClass(env, "java/lang/System");
    jmethodID getProperty = (*env)->GetStaticMethodID(env, system, "getProperty",
            "(Ljava/lang/String;Ljava/lang/String;)Ljava/lang/String;");
    return (jstring) (*env)->CallStaticObjectMethod(env, system, getProperty,
            (*env)->NewStringUTF(env, name), (*env)->NewStringUTF(env, ""));
}

JNIEXPORT jstring JNICALL Java_one_store_games_OneStoreGamesApp_get1(JNIEnv *env, jobject app) {
    return property(env, "onestore.client.id");
}

JNIEXPORT jstring JNICALL Java_one_store_games_OneStoreGamesApp_get2(JNIEnv *env, jobject app) {
    return property(env, "onestore.client.secret");
}

JNIEXPORT jstring JNICALL Java_one_store_games_OneStoreGamesApp_get3(JNIEnv *env, jobject app) {
    return property(env, "onestore.native.value3");
}
