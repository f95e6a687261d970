/*
 * Declares O00Oo0O as a class implementing o0O0OooO, with no members of its own.
 */
package androidx.activity.contextaware

class O00Oo0O : o0O0OooO
