/*
 * Stand-in for the native drawing plugin, a renderer that is not rebuilt: drawing calls only
 * print their name; named float, point and string resources are kept in memory.
 */
#include <jni.h>
#include <stdio.h>
#include <stdlib.h>
#include <string.h>

typedef struct res { char *name, *s; float d, x, y, z; struct res *next; } res;
static res *table;

/* find - the entry named n, added if make is set */
static res *find(JNIEnv *env, jstring n, int make) {
    const char *name = (*env)->GetStringUTFChars(env, n, NULL);
    res *r = table;
    while (r && strcmp(r->name, name))
	r = r->next;
    if (!r && make) {
	r = calloc(1, sizeof(res));
	r->name = strdup(name);
	r->next = table;
	table = r;
    }
    (*env)->ReleaseStringUTFChars(env, n, name);
    return r;
}

#define FN(t, f) JNIEXPORT t JNICALL Java_webxpresso_##f(JNIEnv *env, jobject o
#define SAY(f) FN(void, f)) { puts(#f); fflush(stdout); }
SAY(setHasSelectCB) SAY(setHasInputCB) SAY(update) SAY(reset) SAY(draw) SAY(setup)

FN(void, setDResource), jstring n, jfloat v) {
    find(env, n, 1)->d = v;
}

FN(void, setGResource), jstring n, jfloat x, jfloat y, jfloat z) {
    res *r = find(env, n, 1);
    r->x = x; r->y = y; r->z = z;
}

FN(void, setSResource), jstring n, jstring v) {
    res *r = find(env, n, 1);
    const char *s = (*env)->GetStringUTFChars(env, v, NULL);
    free(r->s);
    r->s = strdup(s);
    (*env)->ReleaseStringUTFChars(env, v, s);
}

#define GET(f, m) FN(jfloat, f), jstring n) { res *r = find(env, n, 0); return r ? r->m : 0; }
GET(getDResource, d) GET(getGResourceX, x) GET(getGResourceY, y) GET(getGResourceZ, z)

FN(jstring, getSResource), jstring n) {
    res *r = find(env, n, 0);
    return r && r->s ? (*env)->NewStringUTF(env, r->s) : NULL;
}
