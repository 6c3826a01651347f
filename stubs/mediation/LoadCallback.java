// Stands in for the Google mediation API's load callback.
package mediation;

import errors.MediationError;

public interface LoadCallback<A, C> {
    C onSuccess(A ad);

    void onFailure(MediationError error);
}
