// Stand-in for the outside ad SDK's singleton base (com.brilavan.core.common): the SDK's BaseSingleton under the name
// the ad dispatcher uses (one instance per class).
package com.brilavan.core.common.base;

public class SingletonComponent extends BaseSingleton {
}
