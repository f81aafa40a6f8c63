// Stand-in for Minecraft 1.11.2's EntityPlayer (host API used by counter_guns); not the game's code.
package net.minecraft.entity.player;

import net.minecraft.entity.EntityLivingBase;
import net.minecraft.inventory.Container;
import net.minecraft.inventory.Slot;
import net.minecraft.item.ItemStack;
import net.minecraft.util.EnumHand;
import net.minecraft.world.World;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.fml.common.gameevent.TickEvent;

public class EntityPlayer extends EntityLivingBase {
    private final String name;
    public InventoryPlayer field_71071_by = new InventoryPlayer(this);
    public PlayerCapabilities field_71075_bZ = new PlayerCapabilities();
    public Container field_71069_bz = new Container() {
        {
            // This stub's player container holds only the 36 main slots, with the hotbar last.
            // Minecraft's ContainerPlayer also has crafting, result, armour and offhand slots.
            for (int i = 0; i < 36; i++) func_75146_a(new Slot(field_71071_by, (i + 9) % 36, 8 + i % 9 * 18, i < 27 ? 84 + i / 9 * 18 : 142));
        }

        @Override
        public boolean func_75145_c(EntityPlayer player) {
            return true;
        }
    };
    public Container field_71070_bA = field_71069_bz;

    public EntityPlayer(World world, String name) {
        super(world);
        this.name = name;
    }

    @Override public String func_70005_c_() { return name; }
    public String getDisplayNameString() { return name; }
    @Override public float func_70047_e() { return func_70093_af() ? 1.54F : 1.62F; }

    public ItemStack func_184614_ca() { return func_184586_b(EnumHand.MAIN_HAND); }

    public ItemStack func_184586_b(EnumHand hand) {
        return field_71071_by.func_70301_a(hand == EnumHand.MAIN_HAND ? field_71071_by.field_70461_c : 40);
    }

    /** closeScreen: back to the player's own container. */
    public void func_71053_j() {
        field_71070_bA = field_71069_bz;
    }

    public void openGui(Object mod, int id, World world, int x, int y, int z) {
        host.Game.openGui(this, mod, id, world, x, y, z);
    }

    /** onUpdate: PlayerTickEvent START, the entity update (the head turns with the body's yaw), the inventory's item ticks, PlayerTickEvent END. */
    @Override
    public void func_70071_h_() {
        MinecraftForge.EVENT_BUS.post(new TickEvent.PlayerTickEvent(TickEvent.Phase.START, this));
        super.func_70071_h_();
        field_70759_as = field_70177_z;
        if (!field_70170_p.field_72995_K && field_71070_bA != field_71069_bz && !field_71070_bA.func_75145_c(this)) func_71053_j();
        for (int i = 0; i < field_71071_by.func_70302_i_(); i++) {
            ItemStack s = field_71071_by.func_70301_a(i);
            if (!s.func_190926_b()) s.func_77973_b().func_77663_a(s, field_70170_p, this, i < 36 ? i : i - 36, i == field_71071_by.field_70461_c);
        }
        MinecraftForge.EVENT_BUS.post(new TickEvent.PlayerTickEvent(TickEvent.Phase.END, this));
    }
}
