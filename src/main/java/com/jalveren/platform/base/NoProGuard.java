/*
 * Marks classes whose names and members the script side calls by name, so they stay unobfuscated.
 */
package com.jalveren.platform.base;

public interface NoProGuard {
}
