/*
 * Stand-in for the native game library libgame (the Cocos2d-x game), which is not part of this
 * project. It implements the native methods of mmddt.utils.ChannelJNIHelpr by logging
 * "<name> <arguments>" through android.util.Log with the tag "game", so that a run and a test
 * see what the Java side sent. It runs no game.
 */
#include <jni.h>
#include <stdio.h>
#include <string.h>

typedef struct {
    char text[4096];
    size_t length;
} Line;

static void start(Line *line, const char *name) {
    line->length = (size_t) snprintf(line->text, sizeof line->text, "%s", name);
}

static void addText(Line *line, const char *text) {
    if (line->length < sizeof line->text) {
        line->length += (size_t) snprintf(line->text + line->length,
                                          sizeof line->text - line->length, " %s", text);
    }
}

static void addInt(Line *line, jint value) {
    char number[16];
    snprintf(number, sizeof number, "%d", (int) value);
    addText(line, number);
}

/* Any object as Java's String.valueOf gives it: "null", "true", "[a, b]", the text itself. */
static void addObject(JNIEnv *env, Line *line, jobject value) {
    jclass stringClass = (*env)->FindClass(env, "java/lang/String");
    jmethodID valueOf = (*env)->GetStaticMethodID(env, stringClass, "valueOf",
                                                  "(Ljava/lang/Object;)Ljava/lang/String;");
    jstring text = (jstring) (*env)->CallStaticObjectMethod(env, stringClass, valueOf, value);
    const char *chars = (*env)->GetStringUTFChars(env, text, NULL);
    addText(line, chars);
    (*env)->ReleaseStringUTFChars(env, text, chars);
}

static void send(JNIEnv *env, Line *line) {
    jclass logClass = (*env)->FindClass(env, "android/util/Log");
    jmethodID info = (*env)->GetStaticMethodID(env, logClass, "i",
                                               "(Ljava/lang/String;Ljava/lang/String;)I");
    (*env)->CallStaticIntMethod(env, logClass, info, (*env)->NewStringUTF(env, "game"),
                                (*env)->NewStringUTF(env, line->text));
}

static void sendName(JNIEnv *env, const char *name) {
    Line line;
    start(&line, name);
    send(env, &line);
}

static void sendInt(JNIEnv *env, const char *name, jint value) {
    Line line;
    start(&line, name);
    addInt(&line, value);
    send(env, &line);
}

static void sendObject(JNIEnv *env, const char *name, jobject value) {
    Line line;
    start(&line, name);
    addObject(env, &line, value);
    send(env, &line);
}

#define NATIVE(method) JNIEXPORT void JNICALL Java_mmddt_utils_ChannelJNIHelpr_##method

NATIVE(initGame)(JNIEnv *env, jclass type) { sendName(env, "initGame"); }
NATIVE(onEnterForeground)(JNIEnv *env, jclass type) { sendName(env, "onEnterForeground"); }
NATIVE(onEnterBackground)(JNIEnv *env, jclass type) { sendName(env, "onEnterBackground"); }
NATIVE(onReciveShouldBack)(JNIEnv *env, jclass type) { sendName(env, "onReciveShouldBack"); }

NATIVE(isLoginResualt)(JNIEnv *env, jclass type, jint number) {
    sendInt(env, "isLoginResualt", number);
}
NATIVE(networkStatus)(JNIEnv *env, jclass type, jint status) {
    sendInt(env, "networkStatus", status);
}
NATIVE(receiveNotification)(JNIEnv *env, jclass type, jint number) {
    sendInt(env, "receiveNotification", number);
}

NATIVE(logoutResualt)(JNIEnv *env, jclass type, jobject success) {
    sendObject(env, "logoutResualt", success);
}
NATIVE(logoInitResualt)(JNIEnv *env, jclass type, jobject isInit) {
    sendObject(env, "logoInitResualt", isInit);
}
NATIVE(deviceInfo)(JNIEnv *env, jclass type, jstring info) {
    sendObject(env, "deviceInfo", info);
}

NATIVE(loginResualt)(JNIEnv *env, jclass type, jint loginType, jstring userID, jstring userName,
                     jobject others) {
    Line line;
    start(&line, "loginResualt");
    addInt(&line, loginType);
    addObject(env, &line, userID);
    addObject(env, &line, userName);
    addObject(env, &line, others);
    send(env, &line);
}

NATIVE(purchaseFilish)(JNIEnv *env, jclass type, jboolean success, jstring order) {
    Line line;
    start(&line, "purchaseFilish");
    addText(&line, success ? "true" : "false");
    addObject(env, &line, order);
    send(env, &line);
}

NATIVE(javaToCocosInfo)(JNIEnv *env, jclass type, jint infoType, jstring info) {
    Line line;
    start(&line, "javaToCocosInfo");
    addInt(&line, infoType);
    addObject(env, &line, info);
    send(env, &line);
}
