/*
 * Stand-in for the native payment core libpedsdk-android-lib, which can't be had: each of
 * AbstractPaymentProvider's native methods is handed to the static method of the same role in the
 * Java stand-in pedsdk.NativeCore (stubs/pedsdk), which answers through the provider's callbacks.
 */
#include <jni.h>

#define PROVIDER(name) Java_sibs_pedsdkandroidlib_framework_payment_AbstractPaymentProvider_##name

static jmethodID core(JNIEnv *env, jclass *cls, const char *name, const char *signature) {
    *cls = (*env)->FindClass(env, "pedsdk/NativeCore");
    return *cls ? (*env)->GetStaticMethodID(env, *cls, name, signature) : NULL;
}

JNIEXPORT jint JNICALL PROVIDER(processNativeJNI)(JNIEnv *env, jobject self, jint domainType,
        jint pedSelected, jstring path, jstring request) {
    jclass cls;
    jmethodID m = core(env, &cls, "process", "(IILjava/lang/String;Ljava/lang/String;)I");
    return m ? (*env)->CallStaticIntMethod(env, cls, m, domainType, pedSelected, path, request) : -1;
}

JNIEXPORT void JNICALL PROVIDER(processMessageNativeJNI)(JNIEnv *env, jobject self, jint message,
        jstring request) {
    jclass cls;
    jmethodID m = core(env, &cls, "processMessage", "(ILjava/lang/String;)V");
    if (m) (*env)->CallStaticVoidMethod(env, cls, m, message, request);
}

JNIEXPORT void JNICALL PROVIDER(setTerminalConfigurationNative)(JNIEnv *env, jobject self,
        jobject ctx, jstring request) {
    jclass cls;
    jmethodID m = core(env, &cls, "setTerminalConfiguration", "(Landroid/content/Context;Ljava/lang/String;)V");
    if (m) (*env)->CallStaticVoidMethod(env, cls, m, ctx, request);
}

JNIEXPORT void JNICALL PROVIDER(sdkAuthenticationNative)(JNIEnv *env, jobject self, jobject ctx,
        jstring request, jboolean useMock) {
    jclass cls;
    jmethodID m = core(env, &cls, "sdkAuthentication", "(Landroid/content/Context;Ljava/lang/String;Z)V");
    if (m) (*env)->CallStaticVoidMethod(env, cls, m, ctx, request, useMock);
}

JNIEXPORT jboolean JNICALL PROVIDER(isRootedNative)(JNIEnv *env, jobject self, jboolean disregardBusyBox) {
    jclass cls;
    jmethodID m = core(env, &cls, "isRooted", "(Z)Z");
    return m ? (*env)->CallStaticBooleanMethod(env, cls, m, disregardBusyBox) : JNI_FALSE;
}

JNIEXPORT void JNICALL PROVIDER(cancelProcessNative)(JNIEnv *env, jobject self) {
    jclass cls;
    jmethodID m = core(env, &cls, "cancelProcess", "()V");
    if (m) (*env)->CallStaticVoidMethod(env, cls, m);
}
