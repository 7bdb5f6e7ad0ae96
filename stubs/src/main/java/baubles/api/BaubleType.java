// Stand-in for Baubles 1.0.1.10's BaubleType: its slots, without the UNIVERSAL of Baubles Expanded.
package baubles.api;

public enum BaubleType {
    RING, AMULET, BELT
}
