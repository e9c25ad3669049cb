/*
 * Answers the credits command by reading label and value strings from the plugin configuration and
 * sending them to the sender as colour-translated chat lines. It also offers tab completion for
 * its single optional argument. With no argument it sends the labels stored under the keys ending
 * in Z. With the argument custom it sends the labels from the matching keys without Z. Both
 * variants pair each label with the same credits.Pl value, and everything is read from the
 * configuration on each call rather than cached.
 */
package org.CynoVex.main05;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.command.TabCompleter;
import org.bukkit.configuration.file.FileConfiguration;
import org.jetbrains.annotations.NotNull;

public class Credits implements CommandExecutor, TabCompleter {

    private final Main05 plugin;
    /**
     * Alpha suffix taken once from the plugin when the executor is built; it is appended to the
     * configured credits.PlAlpha value on every call.
     */
    private final String PlAlpha;

    public Credits(Main05 plugin) {
        this.plugin = plugin;
        this.PlAlpha = plugin.PlAlpha();
    }

    @Override
    public boolean onCommand(@NotNull CommandSender sender, @NotNull Command command, @NotNull String label, String[] args) {
        FileConfiguration config = plugin.getConfig();

        // Each detail comes as a pair of keys: the plain key is the label for the custom variant
        // and the Z key is the label for the default variant.
        String PluginInfo = config.getString("credits.info");
        String PluginInfoZ = config.getString("credits.infoZ");
        String PluginName = config.getString("credits.name");
        String PluginNameZ = config.getString("credits.nameZ");
        String PluginAuthor = config.getString("credits.author");
        String PluginAuthorZ = config.getString("credits.authorZ");
        String PluginVersion = config.getString("credits.version");
        String PluginVersionZ = config.getString("credits.versionZ");
        String PluginBuild = config.getString("credits.build");
        String PluginBuildZ = config.getString("credits.buildZ");
        String PluginAlpha = config.getString("credits.alpha");
        String PluginAlphaZ = config.getString("credits.alphaZ");
        String PluginSupport = config.getString("credits.support");
        String PluginSupportZ = config.getString("credits.supportZ");
        String PluginPrefix = config.getString("credits.prefix");
        String PluginPrefixZ = config.getString("credits.prefixZ");
        String PluginWebsite = config.getString("credits.website");
        String PluginWebsiteZ = config.getString("credits.websiteZ");
        String PluginDescription = config.getString("credits.description");
        String PluginDescriptionZ = config.getString("credits.descriptionZ");

        // Values printed after the labels, shared by both variants; a key missing here is
        // concatenated as the text null.
        String PluginsVersion = config.getString("credits.PlVersion");
        String PluginsBuild = config.getString("credits.PlBuild");
        String PluginsName = config.getString("credits.PlName");
        String PluginsAuthor = config.getString("credits.PlAuthor");
        String PluginsDescription = config.getString("credits.PlDescription");
        String PluginsWebsite = config.getString("credits.PlWebsite");
        String PluginsPrefix = config.getString("credits.PlPrefix");
        String PluginsSupport = config.getString("credits.PlSupport");
        String PluginsAlphaX = config.getString("credits.PlAlpha");
        // Example: a configured value Alpha- followed by the plugin's suffix A1200 gives
        // Alpha-A1200.
        String PluginsAlpha = PluginsAlphaX + PlAlpha;

        // Assertions only run when the JVM has assertions enabled, so these lines state that every
        // label key must exist rather than enforcing it at runtime.
        assert PluginInfo != null;
        assert PluginName != null;
        assert PluginAuthor != null;
        assert PluginVersion != null;
        assert PluginBuild != null;
        assert PluginAlpha != null;
        assert PluginSupport != null;
        assert PluginPrefix != null;
        assert PluginWebsite != null;
        assert PluginDescription != null;

        assert PluginInfoZ != null;
        assert PluginNameZ != null;
        assert PluginAuthorZ != null;
        assert PluginBuildZ != null;
        assert PluginAlphaZ != null;
        assert PluginVersionZ != null;
        assert PluginSupportZ != null;
        assert PluginPrefixZ != null;
        assert PluginWebsiteZ != null;
        assert PluginDescriptionZ != null;

        // Default variant. Each line turns &-codes into colour codes, so a label such as &aName:
        // shows in colour, and the ten lines always go out in this fixed order.
        if (args.length == 0) {
            sender.sendMessage(ChatColor.translateAlternateColorCodes('&', PluginInfoZ));
            sender.sendMessage(ChatColor.translateAlternateColorCodes('&', PluginNameZ + PluginsName));
            sender.sendMessage(ChatColor.translateAlternateColorCodes('&', PluginAuthorZ + PluginsAuthor));
            sender.sendMessage(ChatColor.translateAlternateColorCodes('&', PluginVersionZ + PluginsVersion));
            sender.sendMessage(ChatColor.translateAlternateColorCodes('&', PluginBuildZ + PluginsBuild));
            sender.sendMessage(ChatColor.translateAlternateColorCodes('&', PluginAlphaZ + PluginsAlpha));
            sender.sendMessage(ChatColor.translateAlternateColorCodes('&', PluginSupportZ + PluginsSupport));
            sender.sendMessage(ChatColor.translateAlternateColorCodes('&', PluginPrefixZ + PluginsPrefix));
            sender.sendMessage(ChatColor.translateAlternateColorCodes('&', PluginWebsiteZ + PluginsWebsite));
            sender.sendMessage(ChatColor.translateAlternateColorCodes('&', PluginDescriptionZ + PluginsDescription));
        } else {
            // Only the first argument is checked, and the match is case-sensitive: custom followed
            // by extra words still shows this variant, while Custom does not.
            if (args[0].equals("custom")) {
                sender.sendMessage(ChatColor.translateAlternateColorCodes('&', PluginInfo));
                sender.sendMessage(ChatColor.translateAlternateColorCodes('&', PluginName + PluginsName));
                sender.sendMessage(ChatColor.translateAlternateColorCodes('&', PluginAuthor + PluginsAuthor));
                sender.sendMessage(ChatColor.translateAlternateColorCodes('&', PluginVersion + PluginsVersion));
                sender.sendMessage(ChatColor.translateAlternateColorCodes('&', PluginBuild + PluginsBuild));
                sender.sendMessage(ChatColor.translateAlternateColorCodes('&', PluginAlpha + PluginsAlpha));
                sender.sendMessage(ChatColor.translateAlternateColorCodes('&', PluginSupport + PluginsSupport));
                sender.sendMessage(ChatColor.translateAlternateColorCodes('&', PluginPrefix + PluginsPrefix));
                sender.sendMessage(ChatColor.translateAlternateColorCodes('&', PluginWebsite + PluginsWebsite));
                sender.sendMessage(ChatColor.translateAlternateColorCodes('&', PluginDescription + PluginsDescription));
            } else {
                // Returning false for any other argument lets Bukkit reply with the command's
                // usage message.
                return false;
            }
        }

        return true;
    }

    @Override
    public List<String> onTabComplete(@NotNull CommandSender sender, @NotNull Command command, @NotNull String alias, String[] args) {
        List<String> completions = new ArrayList<>();
        // Suggestions are given only for the first argument. The typed text is lowercased and
        // matched as a prefix of custom, so an empty argument or CU both offer custom, while a
        // later argument or a non-matching prefix gets an empty list.
        if(args.length == 1){
            if("custom".startsWith(args[0].toLowerCase())){
                completions.add("custom");
            }
        }
        return completions;
    }
}
