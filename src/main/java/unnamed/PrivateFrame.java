/*
 * Tagged frame with id PRIV holding an owner string and a byte array; equality and hashing use the
 * owner and the array contents, and toString leaves out the data.
 */
package unnamed;

import java.util.Arrays;

public final class PrivateFrame extends TaggedFrame {
    public final String owner;
    public final byte[] data;

    public PrivateFrame(final String owner, final byte[] data) {
        super("PRIV");
        this.owner = owner;
        this.data = data;
    }

    @Override
    public final boolean equals(final Object candidate) {
        // Arrays are compared by content, so two frames holding separate but identical arrays are
        // equal, matching the content-based hashCode.
        if (this != candidate) {
            if (candidate != null) {
                final Class second = candidate.getClass();
                if (PrivateFrame.class == second) {
                    final PrivateFrame other = (PrivateFrame) candidate;
                    return this.owner.equals(other.owner)
                            && Arrays.equals(this.data, other.data);
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        final int ownerHash = ObjectUtils.hashWithSeed(527, 31, this.owner);
        return ownerHash + Arrays.hashCode(this.data);
    }

    @Override
    public final String toString() {
        final String frameId = this.id;
        return frameId + ": owner=" + this.owner;
    }
}
