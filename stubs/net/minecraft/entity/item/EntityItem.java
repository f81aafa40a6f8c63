// Stand-in for Minecraft 1.11.2's EntityItem (host API used by counter_guns); not the game's code.
package net.minecraft.entity.item;

import net.minecraft.entity.Entity;
import net.minecraft.item.ItemStack;
import net.minecraft.world.World;

public class EntityItem extends Entity {
    private ItemStack stack = ItemStack.field_190927_a;

    public EntityItem(World world) {
        super(world);
        func_70105_a(0.25F, 0.25F);
    }

    public EntityItem(World world, double x, double y, double z, ItemStack stack) {
        this(world);
        func_70107_b(x, y, z);
        field_70177_z = field_70146_Z.nextFloat() * 360;
        field_70159_w = field_70146_Z.nextDouble() * 0.2 - 0.1;
        field_70181_x = 0.2;
        field_70179_y = field_70146_Z.nextDouble() * 0.2 - 0.1;
        this.stack = stack;
    }

    public ItemStack func_92059_d() { return stack; }
    public void func_92058_a(ItemStack s) { stack = s; }

    /** onUpdate: falls with gravity and drag, slides less on the ground. */
    @Override
    public void func_70071_h_() {
        super.func_70071_h_();
        if (field_70170_p.field_72995_K) return;
        field_70181_x -= 0.04;
        func_70091_d(field_70159_w, field_70181_x, field_70179_y);
        double f = field_70122_E ? 0.588 : 0.98;
        field_70159_w *= f;
        field_70181_x *= 0.98;
        field_70179_y *= f;
    }
}
