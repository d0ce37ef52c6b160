// Stand-in for the Bukkit server API (org.bukkit.potion.PotionEffectType): the effects this plug-in gives.
package org.bukkit.potion;

public enum PotionEffectType {
	NIGHT_VISION, WATER_BREATHING, INCREASE_DAMAGE, DAMAGE_RESISTANCE, JUMP, SPEED, FIRE_RESISTANCE, REGENERATION
}
