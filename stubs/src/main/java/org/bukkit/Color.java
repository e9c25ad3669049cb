// Stand-in for the Paper API (org.bukkit.Color).
package org.bukkit;

public final class Color {
    private final int red;
    private final int green;
    private final int blue;

    private Color(int red, int green, int blue) {
        this.red = red;
        this.green = green;
        this.blue = blue;
    }

    public static Color fromRGB(int red, int green, int blue) {
        // Paper's fromRGB rejects values outside 0–255 with IllegalArgumentException; this stub
        // does not.
        return new Color(red, green, blue);
    }

    @Override
    public String toString() {
        return "Color[" + red + "," + green + "," + blue + "]";
    }
}
