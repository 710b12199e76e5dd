package shape;

import com.bumptech.glide.f_2;

/**
 * A rounded corner.
 */
public final class RoundCorner extends f_2 {
}
