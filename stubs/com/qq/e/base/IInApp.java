// Stand-in for the GDT ad SDK's marker of an in-app activity (com.qq.e): an activity that may hold a banner.
package com.qq.e.base;

public interface IInApp {
}
