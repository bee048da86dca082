/* Stand-in for the game's native engine (libJNIMain): each entry point prints its call with its
 * arguments and does nothing else; it keeps no game, draws nothing and plays no sound. */
#include <stdio.h>
#include "Game_NDK_MyActivity.h"
#include "Game_NDK_MyRenderer.h"
#include "Game_NDK_MySurfaceView.h"

static void printString(JNIEnv *env, const char *name, jstring value, const char *end)
{
	const char *chars = (*env)->GetStringUTFChars(env, value, NULL);
	printf("%s%s%s", name, chars, end);
	(*env)->ReleaseStringUTFChars(env, value, chars);
}

JNIEXPORT void JNICALL Java_Game_NDK_MyActivity_nativeInitAd(JNIEnv *env, jobject obj, jstring icon, jstring thumb, jstring url)
{
	printString(env, "nativeInitAd(", icon, ", ");
	printString(env, "", thumb, ", ");
	printString(env, "", url, ")\n");
	fflush(stdout);
}

JNIEXPORT void JNICALL Java_Game_NDK_MyActivity_nativeOnReturn(JNIEnv *env, jobject obj)
{
	printf("nativeOnReturn()\n");
	fflush(stdout);
}

JNIEXPORT void JNICALL Java_Game_NDK_MyActivity_nativeInitActivity(JNIEnv *env, jobject obj)
{
	printf("nativeInitActivity()\n");
	fflush(stdout);
}

JNIEXPORT void JNICALL Java_Game_NDK_MyActivity_nativeSensorChange(JNIEnv *env, jobject obj, jfloat x)
{
	printf("nativeSensorChange(%g)\n", x);
	fflush(stdout);
}

JNIEXPORT void JNICALL Java_Game_NDK_MyRenderer_nativeInit(JNIEnv *env, jobject obj, jboolean sdCard, jstring apkFilePath)
{
	printf("nativeInit(%s, ", sdCard ? "true" : "false");
	printString(env, "", apkFilePath, ")\n");
	fflush(stdout);
}

JNIEXPORT void JNICALL Java_Game_NDK_MyRenderer_nativeResize(JNIEnv *env, jobject obj, jint w, jint h)
{
	printf("nativeResize(%d, %d)\n", w, h);
	fflush(stdout);
}

JNIEXPORT void JNICALL Java_Game_NDK_MyRenderer_nativeRender(JNIEnv *env, jobject obj)
{
	printf("nativeRender()\n");
	fflush(stdout);
}

JNIEXPORT void JNICALL Java_Game_NDK_MySurfaceView_nativeOnPause(JNIEnv *env, jobject obj)
{
	printf("nativeOnPause()\n");
	fflush(stdout);
}

JNIEXPORT void JNICALL Java_Game_NDK_MySurfaceView_nativeOnTouchDown(JNIEnv *env, jobject obj, jfloat x, jfloat y)
{
	printf("nativeOnTouchDown(%g, %g)\n", x, y);
	fflush(stdout);
}

JNIEXPORT void JNICALL Java_Game_NDK_MySurfaceView_nativeOnTouchMove(JNIEnv *env, jobject obj, jfloat x, jfloat y)
{
	printf("nativeOnTouchMove(%g, %g)\n", x, y);
	fflush(stdout);
}

JNIEXPORT void JNICALL Java_Game_NDK_MySurfaceView_nativeOnTouchUp(JNIEnv *env, jobject obj)
{
	printf("nativeOnTouchUp()\n");
	fflush(stdout);
}
