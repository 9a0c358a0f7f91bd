/*
 * Turns an energy amount into a short text component with one decimal and a K, M or G suffix,
 * followed by " fe".
 */
package net.velletro.createbts.compat;

import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.MutableComponent;

public class DisplaySourceUtil {

    public static MutableComponent formatFE(long value) {
        String s;
        // Dividing by a tenth of the unit, rounding, then dividing by 10 keeps one decimal:
        // 1234567 gives 12.34567, rounds to 12 and prints 1.2M.
        if (value >= 1_000_000_000L) {
            s = String.format("%.1fG", Math.round(value / 100_000_000d) / 10.0);
        } else if (value >= 1_000_000L) {
            s = String.format("%.1fM", Math.round(value / 100_000d) / 10.0);
        } else if (value >= 1_000L) {
            s = String.format("%.1fK", Math.round(value / 100d) / 10.0);
        } else {
            // Values below 1000, negatives included, print unchanged.
            s = String.valueOf(value);
        }
        return Component.m_237113_(s + " fe");
    }
}
