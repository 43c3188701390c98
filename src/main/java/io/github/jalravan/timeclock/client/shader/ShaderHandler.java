/*
 * Declares a class with no members; other code only creates instances or sets them null.
 */
package io.github.jalravan.timeclock.client.shader;

public class ShaderHandler {
}
