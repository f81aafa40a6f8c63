// Stand-in for Minecraft 1.11.2's Material (host API used by counter_guns); not the game's code.
package net.minecraft.block.material;

public class Material {
    public static final Material field_151579_a = new Material("air"), field_151576_e = new Material("rock"),
            field_151573_f = new Material("iron"), field_151575_d = new Material("wood"), field_151592_s = new Material("glass"),
            field_151581_o = new Material("fire"), field_151590_u = new Material("tnt");
    private final String name;

    public Material(String name) {
        this.name = name;
    }

    @Override
    public String toString() {
        return "Material{" + name + "}";
    }
}
