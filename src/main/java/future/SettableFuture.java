/*
 * Future completed from outside: create an empty one, then call set, setException or setFuture.
 * Each delegates to AbstractFuture, which returns false when the future is already completed or
 * set.
 */
package future;

import androidx.work.impl.utils.futures.AbstractFuture;

import com.google.common.util.concurrent.ListenableFuture;

public final class SettableFuture<V> extends AbstractFuture<V> {

	public static <V> SettableFuture<V> create() {
		return new SettableFuture<>();
	}

	@Override
    public boolean set(V value) {
        return super.set(value);
    }

	@Override
    public boolean setException(Throwable throwable) {
        return  super.setException(throwable);
    }

	@Override
    public boolean setFuture(ListenableFuture<? extends V> listenableFuture) {
        return super.setFuture(listenableFuture);
    }

}
