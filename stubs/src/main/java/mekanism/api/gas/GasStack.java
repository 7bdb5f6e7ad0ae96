// Stand-in for Mekanism's GasStack: an amount of a gas, in mB.
package mekanism.api.gas;

public class GasStack {

    public int amount;

    private final Gas gas;

    public GasStack(Gas gas, int amount) {
        this.gas = gas;
        this.amount = amount;
    }

    public Gas getGas() {
        return gas;
    }
}
