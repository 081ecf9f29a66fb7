/*
 * Declares an abstract class with no members at all.
 */
package in_so.triangle.calculator;

public abstract class EmptyBase {
}
