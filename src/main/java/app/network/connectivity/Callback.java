/*
 * A generic one-method callback that receives a single result of type T.
 */
package app.network.connectivity;

public interface Callback<T> {
    void onResult(T result);
}
