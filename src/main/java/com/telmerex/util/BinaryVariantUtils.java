package com.telmerex.util;

import com.telmerex.storage.BinaryVariantPK;

public class BinaryVariantUtils {

    private BinaryVariantUtils() {
    }

    /**
     * A null or empty variant id becomes {@link BinaryVariantPK#DEFAULT_VARIANT_ID_VALUE}.
     */
    public static String normalizeVariantId(String variantId) {
        // Null and "" both map to the default. Any other value, blanks included, is kept as is.
        return StringUtils.isEmpty(variantId) ? BinaryVariantPK.DEFAULT_VARIANT_ID_VALUE : variantId;
    }
}
