// Stand-in for pieces of the ads client library: a wrapped object passed over binder.
package k5;

import android.os.IInterface;

public interface WrappedObject extends IInterface {
}
