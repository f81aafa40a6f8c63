package de.ixralia.counter_guns.damage;

import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;
import net.minecraft.util.EntityDamageSource;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.util.text.TextComponentTranslation;

/**
 * Damage source that carries the shooter and the held stack, so the death message can name both.
 */
public class BulletDamageSource extends EntityDamageSource {

    private EntityPlayer player;
    private ItemStack holding;

    public BulletDamageSource(EntityPlayer player, ItemStack holding) {
        super("player", player);
        func_76349_b();
        this.player = player;
        this.holding = holding;
    }

    @Override
    public ITextComponent func_151519_b(EntityLivingBase entityLivingBaseIn) {
        // Fills the key with the victim name, the shooter name and the held item's display name,
        // in that order. The key's placeholders must follow this order. Each client translates it.
        return new TextComponentTranslation("death.attack.bullet_damage", entityLivingBaseIn.func_145748_c_(), player.func_145748_c_(), holding.func_82833_r());
    }
}
