/*
 * Stand-in for the Cocos2d-x engine's native side: there is no script engine, so each of
 * JniComm's two native methods writes one line to the Android log under the tag cocos2djs,
 * naming the method and both arguments.
 */
#include <jni.h>
#include <stdio.h>
#include <stdlib.h>
#include <string.h>

static void log_call(JNIEnv *env, const char *method, jstring first, jstring second) {
    const char *a = first ? (*env)->GetStringUTFChars(env, first, NULL) : "null";
    const char *b = second ? (*env)->GetStringUTFChars(env, second, NULL) : "null";
    size_t size = strlen(method) + strlen(a) + strlen(b) + 3;
    char *line = malloc(size);
    snprintf(line, size, "%s %s %s", method, a, b);
    if (first) (*env)->ReleaseStringUTFChars(env, first, a);
    if (second) (*env)->ReleaseStringUTFChars(env, second, b);

    jclass log = (*env)->FindClass(env, "android/util/Log");
    jmethodID info = (*env)->GetStaticMethodID(env, log, "i", "(Ljava/lang/String;Ljava/lang/String;)I");
    (*env)->CallStaticIntMethod(env, log, info, (*env)->NewStringUTF(env, "cocos2djs"), (*env)->NewStringUTF(env, line));
    free(line);
}

JNIEXPORT void JNICALL Java_com_jalveren_fyplatform_jni_JniComm_httpRespNative(JNIEnv *env, jclass cls, jstring url, jstring resp) {
    log_call(env, "httpRespNative", url, resp);
}

JNIEXPORT void JNICALL Java_com_jalveren_fyplatform_jni_JniComm_callNativeMethodAyscResp(JNIEnv *env, jclass cls, jstring tag, jstring param) {
    log_call(env, "callNativeMethodAyscResp", tag, param);
}
