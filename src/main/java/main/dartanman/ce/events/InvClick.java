/*
 * Runs the enchant shop GUI, whose title comes from the GUIName config entry with & colour codes
 * translated. Every click in that inventory is cancelled. The clicked item's display name then
 * picks one of thirteen enchant branches, and the item's green description lore line must also
 * match before anything is sold. A sale compares the player's level with the enchant's
 * Enchants.<group>.<name>.XP cost, appends a red enchant line to the lore of the item in the
 * player's hand, and takes the cost by running an xp command from the console. Every branch that
 * gets past the lore check ends by closing the inventory.
 */
package main.dartanman.ce.events;

import java.util.ArrayList;
import java.util.List;

import main.dartanman.ce.Main;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

/**
 * Bukkit listener that keeps the plugin only so it can read the config on each click. Costs and
 * the GUI title are looked up at click time, not stored here.
 */
public class InvClick implements Listener {
	
	/**
	 * Plugin whose getConfig() supplies the GUI title and every enchant cost; it must be set
	 * before any click arrives.
	 */
	public Main plugin;
	
	
	public InvClick(Main pl) {
		plugin = pl;
	}
	
	/**
	 * Default-priority handler that fires for every inventory click on the server, so the title
	 * comparison below is what limits it to the shop.
	 */
	@EventHandler
	public void onClick(InventoryClickEvent event) {
		// Only players can buy; other clickers are ignored, and their clicks are not cancelled.
		if(event.getWhoClicked() instanceof Player) {
			Player player = (Player) event.getWhoClicked();
			
			// The item in the clicked slot; it can be null when the click hits no slot or an empty
			// one, which the null check below covers.
			ItemStack item = event.getCurrentItem();
			// getInventory gives the view's top inventory, so clicks in the player's own inventory
			// while the shop is open also pass the title test and are cancelled.
			Inventory inv = event.getInventory();
			
			// The match ignores case but not colour: a GUIName of '&6Enchants' is turned into its
			// section-sign colour form first, so the shop inventory must carry that same coloured
			// title.
			if(inv.getName().equalsIgnoreCase(ChatColor.translateAlternateColorCodes('&', plugin.getConfig().getString("GUIName"))))
			{
				// Cancelled before any item checks, so nothing can be moved in or out of the shop,
				// even by clicks that sell nothing.
				event.setCancelled(true);
				// Guards the getDisplayName calls below; an unnamed item or an empty slot gets
				// only the cancel.
				if(item != null && item.hasItemMeta() && item.getItemMeta().hasDisplayName()) {
					
					// Names are matched with contains, so any display name holding 'Torch I' as a
					// substring lands here; in this else-if chain the first matching branch wins
					// and the rest are skipped.
					if(item.getItemMeta().getDisplayName().contains("Torch I")) {
						if(item.getItemMeta().hasLore()) {
							// The green description is a second key: a named item whose lore lacks
							// this exact colour-prefixed line sells nothing and leaves the shop
							// open.
							if(item.getItemMeta().getLore().contains(ChatColor.GREEN + "See in the dark")) {
								// Compares whole levels, not XP points. With
								// Enchants.Helmets.Torch.XP at 30, a level-30 player passes and a
								// level-29 player gets the not-enough-XP message.
								if(player.getLevel() >= plugin.getConfig().getInt("Enchants.Helmets.Torch.XP")) {
									// The enchant goes onto the item held in the main hand, not
									// onto the clicked shop icon. Whatever is held receives the
									// line; the helmet, chestplate and other item words exist only
									// in the messages.
									ItemStack hand = player.getItemInHand();
									ItemMeta im = hand.getItemMeta();
									
									// lore is the list written back to the held item; fLore is
									// only used afterwards to decide whether to announce a
									// purchase.
									List<String> lore = new ArrayList<String>();
									List<String> fLore = new ArrayList<String>();
									
									// Two paths. An item with lore keeps its lines and gets the
									// enchant appended unless it is already there. An item without
									// lore gets a one-line list.
									if(im.hasLore()) {
										lore = im.getLore();
										fLore = im.getLore();
										
										// Duplicate guard by exact match on the red line, so the
										// same enchant is neither appended nor charged a second
										// time.
										if(!lore.contains(ChatColor.RED + "Torch I")) {
											lore.add(ChatColor.RED + "Torch I");
											
											// Charges by giving negative levels from the console.
											// For a player at level 35 and a cost of 30 the
											// command is 'xp give <name> -30L', which leaves level
											// 5. The level check above ensures the player has at
											// least the cost.
											Bukkit.dispatchCommand(Bukkit.getConsoleSender(), "xp give " + player.getName() + " -" + plugin.getConfig().getInt("Enchants.Helmets.Torch.XP") + "L");
										} else {
											// Already enchanted: nothing is charged, but the
											// unchanged lore is still written back and the shop
											// still closes below.
											player.sendMessage(ChatColor.RED + "This item already has that enchant!");
										}
									} else {
										// No lore yet: the empty list created above becomes the
										// whole lore with one red line, and the cost is charged
										// the same way.
										lore.add(ChatColor.RED + "Torch I");
										Bukkit.dispatchCommand(Bukkit.getConsoleSender(), "xp give " + player.getName() + " -" + plugin.getConfig().getInt("Enchants.Helmets.Torch.XP") + "L");
									}
									// Writing the meta back with setItemMeta is what makes the
									// lore change reach the held stack; setLore alone only changes
									// the meta object.
									im.setLore(lore);
									hand.setItemMeta(im);
									
									// On a bare item fLore is still the empty list created above,
									// so the purchase message is sent. When the held item already
									// listed the enchant, only the red warning above is shown.
									if(!fLore.contains(ChatColor.RED + "Torch I")) {
										player.sendMessage(ChatColor.GREEN + "You have purchased Torch I for your helmet!");
									}
									fLore.clear();
									// The shop closes after every attempt that reached the level
									// check, whether it succeeded or not, so the player must
									// reopen it to buy again.
									player.closeInventory();
								} else {
									// Too few levels: nothing is charged or written, and the shop
									// closes with this message.
									player.sendMessage(ChatColor.RED + "You do not have enough XP for that!");
									player.closeInventory();
								}
							}
						}
					}
					
					else if(item.getItemMeta().getDisplayName().contains("Fish I")) {
						if(item.getItemMeta().hasLore()) {
							if(item.getItemMeta().getLore().contains(ChatColor.GREEN + "Breathe underwater")) {
								if(player.getLevel() >= plugin.getConfig().getInt("Enchants.Helmets.Fish.XP")) {
									ItemStack hand = player.getItemInHand();
									ItemMeta im = hand.getItemMeta();
									
									List<String> lore = new ArrayList<String>();
									List<String> fLore = new ArrayList<String>();
									
									if(im.hasLore()) {
										lore = im.getLore();
										fLore = im.getLore();
										
										if(!lore.contains(ChatColor.RED + "Fish I")) {
											lore.add(ChatColor.RED + "Fish I");
											
											Bukkit.dispatchCommand(Bukkit.getConsoleSender(), "xp give " + player.getName() + " -" + plugin.getConfig().getInt("Enchants.Helmets.Fish.XP") + "L");
										} else {
											player.sendMessage(ChatColor.RED + "This item already has that enchant!");
										}
									} else {
										lore.add(ChatColor.RED + "Fish I");
										Bukkit.dispatchCommand(Bukkit.getConsoleSender(), "xp give " + player.getName() + " -" + plugin.getConfig().getInt("Enchants.Helmets.Fish.XP") + "L");
									}
									im.setLore(lore);
									hand.setItemMeta(im);
									
									if(!fLore.contains(ChatColor.RED + "Fish I")) {
										player.sendMessage(ChatColor.GREEN + "You have purchased Fish I for your helmet!");
									}
									fLore.clear();
									player.closeInventory();
								} else {
									player.sendMessage(ChatColor.RED + "You do not have enough XP for that!");
									player.closeInventory();
								}
							}
						}
					}
					
					else if(item.getItemMeta().getDisplayName().contains("Beast I")) {
						if(item.getItemMeta().hasLore()) {
							if(item.getItemMeta().getLore().contains(ChatColor.GREEN + "Be stronger")) {
								// getInt returns 0 when the key is missing, so an absent cost lets
								// every player pass, and the command then asks for '-0L'.
								if(player.getLevel() >= plugin.getConfig().getInt("Enchants.Chestplates.Beast.XP")) {
									ItemStack hand = player.getItemInHand();
									ItemMeta im = hand.getItemMeta();
									
									List<String> lore = new ArrayList<String>();
									List<String> fLore = new ArrayList<String>();
									
									if(im.hasLore()) {
										lore = im.getLore();
										fLore = im.getLore();
										
										if(!lore.contains(ChatColor.RED + "Beast I")) {
											lore.add(ChatColor.RED + "Beast I");
											
											Bukkit.dispatchCommand(Bukkit.getConsoleSender(), "xp give " + player.getName() + " -" + plugin.getConfig().getInt("Enchants.Chestplates.Beast.XP") + "L");
										} else {
											player.sendMessage(ChatColor.RED + "This item already has that enchant!");
										}
									} else {
										lore.add(ChatColor.RED + "Beast I");
										Bukkit.dispatchCommand(Bukkit.getConsoleSender(), "xp give " + player.getName() + " -" + plugin.getConfig().getInt("Enchants.Chestplates.Beast.XP") + "L");
									}
									im.setLore(lore);
									hand.setItemMeta(im);
									
									if(!fLore.contains(ChatColor.RED + "Beast I")) {
										player.sendMessage(ChatColor.GREEN + "You have purchased Beast I for your chestplate!");
									}
									fLore.clear();
									player.closeInventory();
								} else {
									player.sendMessage(ChatColor.RED + "You do not have enough XP for that!");
									player.closeInventory();
								}
							}
						}
					}
					
					else if(item.getItemMeta().getDisplayName().contains("HealthBoost I")) {
						// HealthBoost I, key line 'Get an extra heart'. None of the earlier branch
						// names is a substring of 'HealthBoost I', so no earlier branch can take
						// this item first.
						if(item.getItemMeta().hasLore()) {
							if(item.getItemMeta().getLore().contains(ChatColor.GREEN + "Get an extra heart")) {
								// Cost read from Enchants.Chestplates.HealthBoost.XP, the same key
								// that the charge commands below use.
								if(player.getLevel() >= plugin.getConfig().getInt("Enchants.Chestplates.HealthBoost.XP")) {
									ItemStack hand = player.getItemInHand();
									ItemMeta im = hand.getItemMeta();
									
									List<String> lore = new ArrayList<String>();
									List<String> fLore = new ArrayList<String>();
									
									if(im.hasLore()) {
										lore = im.getLore();
										fLore = im.getLore();
										
										if(!lore.contains(ChatColor.RED + "HealthBoost I")) {
											lore.add(ChatColor.RED + "HealthBoost I");
											
											Bukkit.dispatchCommand(Bukkit.getConsoleSender(), "xp give " + player.getName() + " -" + plugin.getConfig().getInt("Enchants.Chestplates.HealthBoost.XP") + "L");
										} else {
											player.sendMessage(ChatColor.RED + "This item already has that enchant!");
										}
									} else {
										lore.add(ChatColor.RED + "HealthBoost I");
										Bukkit.dispatchCommand(Bukkit.getConsoleSender(), "xp give " + player.getName() + " -" + plugin.getConfig().getInt("Enchants.Chestplates.HealthBoost.XP") + "L");
									}
									im.setLore(lore);
									hand.setItemMeta(im);
									
									if(!fLore.contains(ChatColor.RED + "HealthBoost I")) {
										player.sendMessage(ChatColor.GREEN + "You have purchased HealthBoost I for your chestplate!");
									}
									fLore.clear();
									player.closeInventory();
								} else {
									player.sendMessage(ChatColor.RED + "You do not have enough XP for that!");
									player.closeInventory();
								}
							}
						}
					}
					
					else if(item.getItemMeta().getDisplayName().contains("Buff I")) {
						// Buff I, key line 'Take less damage', cost Enchants.Leggings.Buff.XP,
						// added as the red line 'Buff I'.
						if(item.getItemMeta().hasLore()) {
							if(item.getItemMeta().getLore().contains(ChatColor.GREEN + "Take less damage")) {
								if(player.getLevel() >= plugin.getConfig().getInt("Enchants.Leggings.Buff.XP")) {
									ItemStack hand = player.getItemInHand();
									ItemMeta im = hand.getItemMeta();
									
									List<String> lore = new ArrayList<String>();
									List<String> fLore = new ArrayList<String>();
									
									if(im.hasLore()) {
										lore = im.getLore();
										fLore = im.getLore();
										
										if(!lore.contains(ChatColor.RED + "Buff I")) {
											lore.add(ChatColor.RED + "Buff I");
											
											Bukkit.dispatchCommand(Bukkit.getConsoleSender(), "xp give " + player.getName() + " -" + plugin.getConfig().getInt("Enchants.Leggings.Buff.XP") + "L");
										} else {
											player.sendMessage(ChatColor.RED + "This item already has that enchant!");
										}
									} else {
										lore.add(ChatColor.RED + "Buff I");
										Bukkit.dispatchCommand(Bukkit.getConsoleSender(), "xp give " + player.getName() + " -" + plugin.getConfig().getInt("Enchants.Leggings.Buff.XP") + "L");
									}
									im.setLore(lore);
									hand.setItemMeta(im);
									
									if(!fLore.contains(ChatColor.RED + "Buff I")) {
										player.sendMessage(ChatColor.GREEN + "You have purchased Buff I for your leggings!");
									}
									fLore.clear();
									player.closeInventory();
								} else {
									player.sendMessage(ChatColor.RED + "You do not have enough XP for that!");
									player.closeInventory();
								}
							}
						}
					}
					
					
					else if(item.getItemMeta().getDisplayName().contains("Quickening I")) {
						// Quickening I, key line 'Be faster', cost
						// Enchants.Leggings.Quickening.XP.
						if(item.getItemMeta().hasLore()) {
							if(item.getItemMeta().getLore().contains(ChatColor.GREEN + "Be faster")) {
								if(player.getLevel() >= plugin.getConfig().getInt("Enchants.Leggings.Quickening.XP")) {
									ItemStack hand = player.getItemInHand();
									ItemMeta im = hand.getItemMeta();
									
									List<String> lore = new ArrayList<String>();
									List<String> fLore = new ArrayList<String>();
									
									if(im.hasLore()) {
										lore = im.getLore();
										fLore = im.getLore();
										
										if(!lore.contains(ChatColor.RED + "Quickening I")) {
											lore.add(ChatColor.RED + "Quickening I");
											
											Bukkit.dispatchCommand(Bukkit.getConsoleSender(), "xp give " + player.getName() + " -" + plugin.getConfig().getInt("Enchants.Leggings.Quickening.XP") + "L");
										} else {
											player.sendMessage(ChatColor.RED + "This item already has that enchant!");
										}
									} else {
										lore.add(ChatColor.RED + "Quickening I");
										Bukkit.dispatchCommand(Bukkit.getConsoleSender(), "xp give " + player.getName() + " -" + plugin.getConfig().getInt("Enchants.Leggings.Quickening.XP") + "L");
									}
									im.setLore(lore);
									hand.setItemMeta(im);
									
									if(!fLore.contains(ChatColor.RED + "Quickening I")) {
										player.sendMessage(ChatColor.GREEN + "You have purchased Quickening I for your leggings!");
									}
									fLore.clear();
									player.closeInventory();
								} else {
									player.sendMessage(ChatColor.RED + "You do not have enough XP for that!");
									player.closeInventory();
								}
							}
						}
					}
					
					else if(item.getItemMeta().getDisplayName().contains("Springs I")) {
						if(item.getItemMeta().hasLore()) {
							if(item.getItemMeta().getLore().contains(ChatColor.GREEN + "Jump higher")) {
								if(player.getLevel() >= plugin.getConfig().getInt("Enchants.Boots.Springs.XP")) {
									ItemStack hand = player.getItemInHand();
									ItemMeta im = hand.getItemMeta();
									
									List<String> lore = new ArrayList<String>();
									List<String> fLore = new ArrayList<String>();
									
									if(im.hasLore()) {
										lore = im.getLore();
										fLore = im.getLore();
										
										if(!lore.contains(ChatColor.RED + "Springs I")) {
											lore.add(ChatColor.RED + "Springs I");
											
											Bukkit.dispatchCommand(Bukkit.getConsoleSender(), "xp give " + player.getName() + " -" + plugin.getConfig().getInt("Enchants.Boots.Springs.XP") + "L");
										} else {
											player.sendMessage(ChatColor.RED + "This item already has that enchant!");
										}
									} else {
										lore.add(ChatColor.RED + "Springs I");
										Bukkit.dispatchCommand(Bukkit.getConsoleSender(), "xp give " + player.getName() + " -" + plugin.getConfig().getInt("Enchants.Boots.Springs.XP") + "L");
									}
									im.setLore(lore);
									hand.setItemMeta(im);
									
									if(!fLore.contains(ChatColor.RED + "Springs I")) {
										player.sendMessage(ChatColor.GREEN + "You have purchased Springs I for your boots!");
									}
									fLore.clear();
									player.closeInventory();
								} else {
									player.sendMessage(ChatColor.RED + "You do not have enough XP for that!");
									player.closeInventory();
								}
							}
						}
					}
					
					else if(item.getItemMeta().getDisplayName().contains("LavaSwimmer I")) {
						// LavaSwimmer I: the shop icon's lore must hold 'Don't take fire/lava
						// damage' exactly, slash and apostrophe included, after the green prefix.
						if(item.getItemMeta().hasLore()) {
							if(item.getItemMeta().getLore().contains(ChatColor.GREEN + "Don't take fire/lava damage")) {
								if(player.getLevel() >= plugin.getConfig().getInt("Enchants.Boots.LavaSwimmer.XP")) {
									ItemStack hand = player.getItemInHand();
									ItemMeta im = hand.getItemMeta();
									
									List<String> lore = new ArrayList<String>();
									List<String> fLore = new ArrayList<String>();
									
									if(im.hasLore()) {
										lore = im.getLore();
										fLore = im.getLore();
										
										if(!lore.contains(ChatColor.RED + "LavaSwimmer I")) {
											lore.add(ChatColor.RED + "LavaSwimmer I");
											
											Bukkit.dispatchCommand(Bukkit.getConsoleSender(), "xp give " + player.getName() + " -" + plugin.getConfig().getInt("Enchants.Boots.LavaSwimmer.XP") + "L");
										} else {
											player.sendMessage(ChatColor.RED + "This item already has that enchant!");
										}
									} else {
										lore.add(ChatColor.RED + "LavaSwimmer I");
										Bukkit.dispatchCommand(Bukkit.getConsoleSender(), "xp give " + player.getName() + " -" + plugin.getConfig().getInt("Enchants.Boots.LavaSwimmer.XP") + "L");
									}
									im.setLore(lore);
									hand.setItemMeta(im);
									
									if(!fLore.contains(ChatColor.RED + "LavaSwimmer I")) {
										player.sendMessage(ChatColor.GREEN + "You have purchased LavaSwimmer I for your boots!");
									}
									fLore.clear();
									player.closeInventory();
								} else {
									player.sendMessage(ChatColor.RED + "You do not have enough XP for that!");
									player.closeInventory();
								}
							}
						}
					}
					
					else if(item.getItemMeta().getDisplayName().contains("Healer I")) {
						if(item.getItemMeta().hasLore()) {
							if(item.getItemMeta().getLore().contains(ChatColor.GREEN + "Get regeneration")) {
								if(player.getLevel() >= plugin.getConfig().getInt("Enchants.Chestplates.Healer.XP")) {
									ItemStack hand = player.getItemInHand();
									ItemMeta im = hand.getItemMeta();
									
									List<String> lore = new ArrayList<String>();
									List<String> fLore = new ArrayList<String>();
									
									if(im.hasLore()) {
										lore = im.getLore();
										fLore = im.getLore();
										
										if(!lore.contains(ChatColor.RED + "Healer I")) {
											lore.add(ChatColor.RED + "Healer I");
											
											Bukkit.dispatchCommand(Bukkit.getConsoleSender(), "xp give " + player.getName() + " -" + plugin.getConfig().getInt("Enchants.Chestplates.Healer.XP") + "L");
										} else {
											player.sendMessage(ChatColor.RED + "This item already has that enchant!");
										}
									} else {
										lore.add(ChatColor.RED + "Healer I");
										Bukkit.dispatchCommand(Bukkit.getConsoleSender(), "xp give " + player.getName() + " -" + plugin.getConfig().getInt("Enchants.Chestplates.Healer.XP") + "L");
									}
									im.setLore(lore);
									hand.setItemMeta(im);
									
									if(!fLore.contains(ChatColor.RED + "Healer I")) {
										player.sendMessage(ChatColor.GREEN + "You have purchased Healer I for your chestplate!");
									}
									fLore.clear();
									player.closeInventory();
								} else {
									player.sendMessage(ChatColor.RED + "You do not have enough XP for that!");
									player.closeInventory();
								}
							}
						}
					}
					
					else if(item.getItemMeta().getDisplayName().contains("Vampire I")) {
						// Vampire I, priced from Enchants.Swords.Vampire.XP. Its key line quotes a
						// chance, but this listener only sells the enchant line and does nothing
						// with that chance.
						if(item.getItemMeta().hasLore()) {
							if(item.getItemMeta().getLore().contains(ChatColor.GREEN + "2% chance of stealing 1/2 heart on hit")) {
								if(player.getLevel() >= plugin.getConfig().getInt("Enchants.Swords.Vampire.XP")) {
									ItemStack hand = player.getItemInHand();
									ItemMeta im = hand.getItemMeta();
									
									List<String> lore = new ArrayList<String>();
									List<String> fLore = new ArrayList<String>();
									
									if(im.hasLore()) {
										lore = im.getLore();
										fLore = im.getLore();
										
										if(!lore.contains(ChatColor.RED + "Vampire I")) {
											lore.add(ChatColor.RED + "Vampire I");
											
											Bukkit.dispatchCommand(Bukkit.getConsoleSender(), "xp give " + player.getName() + " -" + plugin.getConfig().getInt("Enchants.Swords.Vampire.XP") + "L");
										} else {
											player.sendMessage(ChatColor.RED + "This item already has that enchant!");
										}
									} else {
										lore.add(ChatColor.RED + "Vampire I");
										Bukkit.dispatchCommand(Bukkit.getConsoleSender(), "xp give " + player.getName() + " -" + plugin.getConfig().getInt("Enchants.Swords.Vampire.XP") + "L");
									}
									im.setLore(lore);
									hand.setItemMeta(im);
									
									if(!fLore.contains(ChatColor.RED + "Vampire I")) {
										player.sendMessage(ChatColor.GREEN + "You have purchased Vampire I for your sword!");
									}
									fLore.clear();
									player.closeInventory();
								} else {
									player.sendMessage(ChatColor.RED + "You do not have enough XP for that!");
									player.closeInventory();
								}
							}
						}
					}
					
					else if(item.getItemMeta().getDisplayName().contains("Freeze I")) {
						// Freeze I, also a sword entry, priced from Enchants.Swords.Freeze.XP. The
						// whole long description has to match the lore line exactly.
						if(item.getItemMeta().hasLore()) {
							if(item.getItemMeta().getLore().contains(ChatColor.GREEN + "2% chance of freezing a hit target for a short time")) {
								if(player.getLevel() >= plugin.getConfig().getInt("Enchants.Swords.Freeze.XP")) {
									ItemStack hand = player.getItemInHand();
									ItemMeta im = hand.getItemMeta();
									
									List<String> lore = new ArrayList<String>();
									List<String> fLore = new ArrayList<String>();
									
									if(im.hasLore()) {
										lore = im.getLore();
										fLore = im.getLore();
										
										if(!lore.contains(ChatColor.RED + "Freeze I")) {
											lore.add(ChatColor.RED + "Freeze I");
											
											Bukkit.dispatchCommand(Bukkit.getConsoleSender(), "xp give " + player.getName() + " -" + plugin.getConfig().getInt("Enchants.Swords.Freeze.XP") + "L");
										} else {
											player.sendMessage(ChatColor.RED + "This item already has that enchant!");
										}
									} else {
										lore.add(ChatColor.RED + "Freeze I");
										Bukkit.dispatchCommand(Bukkit.getConsoleSender(), "xp give " + player.getName() + " -" + plugin.getConfig().getInt("Enchants.Swords.Freeze.XP") + "L");
									}
									im.setLore(lore);
									hand.setItemMeta(im);
									
									if(!fLore.contains(ChatColor.RED + "Freeze I")) {
										player.sendMessage(ChatColor.GREEN + "You have purchased Freeze I for your sword!");
									}
									fLore.clear();
									player.closeInventory();
								} else {
									player.sendMessage(ChatColor.RED + "You do not have enough XP for that!");
									player.closeInventory();
								}
							}
						}
					}
					
					else if(item.getItemMeta().getDisplayName().contains("Kick I")) {
						if(item.getItemMeta().hasLore()) {
							if(item.getItemMeta().getLore().contains(ChatColor.GREEN + "10% chance of increased knockback when you hit someone (you kick them)")) {
								if(player.getLevel() >= plugin.getConfig().getInt("Enchants.Leggings.Kick.XP")) {
									ItemStack hand = player.getItemInHand();
									ItemMeta im = hand.getItemMeta();
									
									List<String> lore = new ArrayList<String>();
									List<String> fLore = new ArrayList<String>();
									
									if(im.hasLore()) {
										lore = im.getLore();
										fLore = im.getLore();
										
										if(!lore.contains(ChatColor.RED + "Kick I")) {
											lore.add(ChatColor.RED + "Kick I");
											
											Bukkit.dispatchCommand(Bukkit.getConsoleSender(), "xp give " + player.getName() + " -" + plugin.getConfig().getInt("Enchants.Leggings.Kick.XP") + "L");
										} else {
											player.sendMessage(ChatColor.RED + "This item already has that enchant!");
										}
									} else {
										lore.add(ChatColor.RED + "Kick I");
										Bukkit.dispatchCommand(Bukkit.getConsoleSender(), "xp give " + player.getName() + " -" + plugin.getConfig().getInt("Enchants.Leggings.Kick.XP") + "L");
									}
									im.setLore(lore);
									hand.setItemMeta(im);
									
									if(!fLore.contains(ChatColor.RED + "Kick I")) {
										// The announcement names leggings, following the config
										// section this branch charges from.
										player.sendMessage(ChatColor.GREEN + "You have purchased Kick I for your leggings!");
									}
									fLore.clear();
									player.closeInventory();
								} else {
									player.sendMessage(ChatColor.RED + "You do not have enough XP for that!");
									player.closeInventory();
								}
							}
						}
					}
					
					else if(item.getItemMeta().getDisplayName().contains("Swap I")) {
						if(item.getItemMeta().hasLore()) {
							if(item.getItemMeta().getLore().contains(ChatColor.GREEN + "5% chance of switching places with a target you hit with an arrow")) {
								if(player.getLevel() >= plugin.getConfig().getInt("Enchants.Bows.Swap.XP")) {
									ItemStack hand = player.getItemInHand();
									ItemMeta im = hand.getItemMeta();
									
									List<String> lore = new ArrayList<String>();
									List<String> fLore = new ArrayList<String>();
									
									if(im.hasLore()) {
										lore = im.getLore();
										fLore = im.getLore();
										
										if(!lore.contains(ChatColor.RED + "Swap I")) {
											lore.add(ChatColor.RED + "Swap I");
											
											Bukkit.dispatchCommand(Bukkit.getConsoleSender(), "xp give " + player.getName() + " -" + plugin.getConfig().getInt("Enchants.Bows.Swap.XP") + "L");
										} else {
											player.sendMessage(ChatColor.RED + "This item already has that enchant!");
										}
									} else {
										lore.add(ChatColor.RED + "Swap I");
										Bukkit.dispatchCommand(Bukkit.getConsoleSender(), "xp give " + player.getName() + " -" + plugin.getConfig().getInt("Enchants.Bows.Swap.XP") + "L");
									}
									im.setLore(lore);
									hand.setItemMeta(im);
									
									if(!fLore.contains(ChatColor.RED + "Swap I")) {
										player.sendMessage(ChatColor.GREEN + "You have purchased Swap I for your bow!");
									}
									fLore.clear();
									player.closeInventory();
								} else {
									// On the last branch, too few levels means the same as
									// elsewhere: the message is sent, the shop closes, and the
									// held item is unchanged.
									player.sendMessage(ChatColor.RED + "You do not have enough XP for that!");
									player.closeInventory();
								}
							}
						}
					}
				}
			}
		}
	}
}
