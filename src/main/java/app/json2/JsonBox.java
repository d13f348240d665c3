/*
 * Declares an empty generic class whose type parameter no member uses.
 */
package app.json2;

public class JsonBox<T> {
}
