/*
 * Grants armour bonuses when a player puts on a piece whose lore holds red enchantment names. The
 * equip event from the armour-event library supplies the player and the item. Each lore line must
 * match a name exactly. Each matching name adds its own effect, so one piece can grant several.
 * OnUnequip runs the same checks to take the bonuses away.
 */
package main.dartanman.ce.events;

import com.inkzzz.spigot.armorevent.PlayerArmorEquipEvent;

import org.bukkit.ChatColor;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.inventory.ItemStack;
import org.bukkit.potion.PotionEffect;
import org.bukkit.potion.PotionEffectType;

public class OnEquip implements Listener {

    @EventHandler
    public void onEquip(PlayerArmorEquipEvent e) {
	final Player p = e.getPlayer();
	ItemStack item = e.getItemStack();
	// Items with no meta or no lore carry no enchantment names, so they are skipped before getLore
	// is read.
	if (item.hasItemMeta()) {
	    if (item.getItemMeta().hasLore()) {
		if (item.getItemMeta().getLore().contains(ChatColor.RED + "Torch I")) {
		    // Duration is in ticks, so 111100 ticks is 5555 seconds, about 92 minutes; amplifier 0
		    // gives level I.
		    p.addPotionEffect(new PotionEffect(PotionEffectType.NIGHT_VISION, 111100, 0));
		}
		if (item.getItemMeta().getLore().contains(ChatColor.RED + "Fish I")) {
		    p.addPotionEffect(new PotionEffect(PotionEffectType.WATER_BREATHING, 111100, 0));
		}
		if (item.getItemMeta().getLore().contains(ChatColor.RED + "Healthboost I") || item.getItemMeta().getLore().contains(ChatColor.RED + "HealthBoost I")) {
		    // Both capitalisations are accepted; adding 2 raises max health by one heart, e.g.
		    // from 20 to 22.
		    p.setMaxHealth(p.getMaxHealth() + 2);
		}
		if (item.getItemMeta().getLore().contains(ChatColor.RED + "Beast I")) {
		    p.addPotionEffect(new PotionEffect(PotionEffectType.INCREASE_DAMAGE, 111100, 0));
		}
		if (item.getItemMeta().getLore().contains(ChatColor.RED + "Buff I")) {
		    p.addPotionEffect(new PotionEffect(PotionEffectType.DAMAGE_RESISTANCE, 111100, 0));
		}
		if (item.getItemMeta().getLore().contains(ChatColor.RED + "Springs I")) {
		    // Amplifier 1 gives Jump Boost II, one level above the other effects.
		    p.addPotionEffect(new PotionEffect(PotionEffectType.JUMP, 111100, 1));
		}
		if (item.getItemMeta().getLore().contains(ChatColor.RED + "Quickening I")) {
		    p.addPotionEffect(new PotionEffect(PotionEffectType.SPEED, 111100, 0));
		}
		if (item.getItemMeta().getLore().contains(ChatColor.RED + "LavaSwimmer I")) {
		    p.addPotionEffect(new PotionEffect(PotionEffectType.FIRE_RESISTANCE, 111100, 9));
		}
		if (item.getItemMeta().getLore().contains(ChatColor.RED + "Healer I")) {
		    p.addPotionEffect(new PotionEffect(PotionEffectType.REGENERATION, 111100, 0));
		}
	    }
	}
    }
}
