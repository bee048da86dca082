/* Stand-in for the game's native engine (libJNIMain): each entry point prints its call with its
 * arguments and does nothing else; it keeps no game, draws nothing and plays no sound. */
#include <stdarg.h>
#include <stdio.h>
#include "Game_NDK_MyActivity.h"
#include "Game_NDK_MyRenderer.h"
#include "Game_NDK_MySurfaceView.h"

/* Prints one call on its own line, flushed at once so that it is not lost behind the JVM's output. */
static void say(const char *format, ...)
{
	va_list args;
	va_start(args, format);
	vprintf(format, args);
	va_end(args);
	printf("\n");
	fflush(stdout);
}

static void printString(JNIEnv *env, jstring value, const char *end)
{
	const char *chars = (*env)->GetStringUTFChars(env, value, NULL);
	printf("%s%s", chars, end);
	(*env)->ReleaseStringUTFChars(env, value, chars);
}

JNIEXPORT void JNICALL Java_Game_NDK_MyActivity_nativeInitAd(JNIEnv *env, jobject obj, jstring icon, jstring thumb, jstring url)
{
	printf("nativeInitAd(");
	printString(env, icon, ", ");
	printString(env, thumb, ", ");
	printString(env, url, "");
	say(")");
}

JNIEXPORT void JNICALL Java_Game_NDK_MyActivity_nativeOnReturn(JNIEnv *env, jobject obj)
{
	say("nativeOnReturn()");
}

JNIEXPORT void JNICALL Java_Game_NDK_MyActivity_nativeInitActivity(JNIEnv *env, jobject obj)
{
	say("nativeInitActivity()");
}

JNIEXPORT void JNICALL Java_Game_NDK_MyActivity_nativeSensorChange(JNIEnv *env, jobject obj, jfloat tilt)
{
	say("nativeSensorChange(%g)", tilt);
}

JNIEXPORT void JNICALL Java_Game_NDK_MyRenderer_nativeInit(JNIEnv *env, jobject obj, jboolean sdCard, jstring apkFilePath)
{
	printf("nativeInit(%s, ", sdCard ? "true" : "false");
	printString(env, apkFilePath, "");
	say(")");
}

JNIEXPORT void JNICALL Java_Game_NDK_MyRenderer_nativeResize(JNIEnv *env, jobject obj, jint w, jint h)
{
	say("nativeResize(%d, %d)", w, h);
}

JNIEXPORT void JNICALL Java_Game_NDK_MyRenderer_nativeRender(JNIEnv *env, jobject obj)
{
	say("nativeRender()");
}

JNIEXPORT void JNICALL Java_Game_NDK_MySurfaceView_nativeOnPause(JNIEnv *env, jobject obj)
{
	say("nativeOnPause()");
}

JNIEXPORT void JNICALL Java_Game_NDK_MySurfaceView_nativeOnTouchDown(JNIEnv *env, jobject obj, jfloat x, jfloat y)
{
	say("nativeOnTouchDown(%g, %g)", x, y);
}

JNIEXPORT void JNICALL Java_Game_NDK_MySurfaceView_nativeOnTouchMove(JNIEnv *env, jobject obj, jfloat x, jfloat y)
{
	say("nativeOnTouchMove(%g, %g)", x, y);
}

JNIEXPORT void JNICALL Java_Game_NDK_MySurfaceView_nativeOnTouchUp(JNIEnv *env, jobject obj)
{
	say("nativeOnTouchUp()");
}
