/*
 * Immutable key describing one ad request by unit id, timing, request info, signals, mediation and
 * extras, compared by value so it can index maps or caches. Equality checks all six fields, while
 * the hash mixes only five of them, which still gives equal keys equal hashes.
 */
package app.ads.client;

public final class AdRequestKey {
    public final String adUnitId;

    public final TimingInfo timing;

    public final RequestInfo requestInfo;
    public final Signals signals;
    public final MediationInfo mediation;
    public final Extras extras;

    static {
        new l4.KeyBuilder().build();
        Integer.toString(0, 36);
        Integer.toString(1, 36);
        Integer.toString(2, 36);
        Integer.toString(3, 36);
        Integer.toString(4, 36);
    }

    public AdRequestKey(String adUnitId,
                        TimingSpec timing,
                        LocalRequestInfo requestInfo,
                        Signals signals,
                        MediationInfo mediation,
                        Extras extras) {
        this.adUnitId = adUnitId;
        this.requestInfo = requestInfo;
        this.signals = signals;
        this.mediation = mediation;
        this.timing = timing;
        this.extras = extras;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }

        if (!(obj instanceof AdRequestKey)) {
            return false;
        }

        AdRequestKey other = (AdRequestKey) obj;

        // Only timing is compared through a direct equals call, so it must be non-null on this
        // key; the other fields go through ObjectUtil.equal.
        return ObjectUtil.equal(adUnitId, other.adUnitId)
                && timing.equals(other.timing)
                && ObjectUtil.equal(requestInfo, other.requestInfo)
                && ObjectUtil.equal(signals, other.signals)
                && ObjectUtil.equal(mediation, other.mediation)
                && ObjectUtil.equal(extras, other.extras);
    }

    @Override
    public final int hashCode() {
        // Folds the fields with the multiply-by-31 pattern; only requestInfo may be null, counting
        // as 0, while adUnitId, signals, timing and mediation must be set or this throws.
        int hash = adUnitId.hashCode() * 31;
        RequestInfo info = this.requestInfo;
        int hash2 = (hash + (info != null ? info.hashCode() : 0)) * 31;
        hash2 = (hash2 + signals.hashCode()) * 31;
        hash2 = (hash2 + timing.hashCode()) * 31;
        hash2 = (hash2 + mediation.hashCode()) * 31;
        return hash2;
    }
}
