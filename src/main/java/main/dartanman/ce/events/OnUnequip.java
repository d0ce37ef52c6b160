/*
 * Takes armour bonuses away when a player removes a piece whose lore holds the same red names that
 * OnEquip checks. Each matching name clears one effect type or lowers max health. The checks are
 * independent, so every listed name on the piece is undone.
 */
package main.dartanman.ce.events;

import com.inkzzz.spigot.armorevent.PlayerArmorUnequipEvent;

import org.bukkit.ChatColor;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.inventory.ItemStack;
import org.bukkit.potion.PotionEffectType;

public class OnUnequip implements Listener {
    @EventHandler
    public void onUnequip(PlayerArmorUnequipEvent event) {
	final Player p = event.getPlayer();
	ItemStack item = event.getItemStack();
	// Same guard as on equip: pieces with no meta or no lore are ignored.
	if (item.hasItemMeta()) {
	    if (item.getItemMeta().hasLore()) {
		if (item.getItemMeta().getLore().contains(ChatColor.RED + "Torch I")) {
		    // removePotionEffect clears the player's whole NIGHT_VISION effect, including any part
		    // that did not come from this piece.
		    p.removePotionEffect(PotionEffectType.NIGHT_VISION);
		}
		if (item.getItemMeta().getLore().contains(ChatColor.RED + "Fish I")) {
		    p.removePotionEffect(PotionEffectType.WATER_BREATHING);
		}
		if (item.getItemMeta().getLore().contains(ChatColor.RED + "Beast I")) {
		    p.removePotionEffect(PotionEffectType.INCREASE_DAMAGE);
		}
		if (item.getItemMeta().getLore().contains(ChatColor.RED + "Healthboost I") || item.getItemMeta().getLore().contains(ChatColor.RED + "HealthBoost I")) {
		    // Subtracts the 2 added on equip, so wearing and removing the piece takes max health
		    // from 20 to 22 and back to 20.
		    p.setMaxHealth(p.getMaxHealth() - 2);
		}
		if (item.getItemMeta().getLore().contains(ChatColor.RED + "Springs I")) {
		    p.removePotionEffect(PotionEffectType.JUMP);
		}
		if (item.getItemMeta().getLore().contains(ChatColor.RED + "Buff I")) {
		    p.removePotionEffect(PotionEffectType.DAMAGE_RESISTANCE);
		}
		if (item.getItemMeta().getLore().contains(ChatColor.RED + "Quickening I")) {
		    p.removePotionEffect(PotionEffectType.SPEED);
		}
		if (item.getItemMeta().getLore().contains(ChatColor.RED + "LavaSwimmer I")) {
		    p.removePotionEffect(PotionEffectType.FIRE_RESISTANCE);
		}
		if (item.getItemMeta().getLore().contains(ChatColor.RED + "Healer I")) {
		    p.removePotionEffect(PotionEffectType.REGENERATION);
		}
	    }
	}
    }
}
