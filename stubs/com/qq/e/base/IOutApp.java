package com.qq.e.base;

/**
 * Stand-in of the GDT ad SDK's marker for an activity that shows a page outside the app (the SDK is not
 * rebuilt; see README, area F). It has no members.
 */
public interface IOutApp {
}
