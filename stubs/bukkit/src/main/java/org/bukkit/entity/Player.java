package org.bukkit.entity;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.bukkit.command.CommandSender;

// Stand-in for a Bukkit player: it has the permissions granted to it and keeps what it was sent.
public class Player implements CommandSender {

	public final Set<String> permissions = new HashSet<>();
	public final List<String> messages = new ArrayList<>();
	private final String name;

	public Player(String name){
		this.name = name;
	}

	public String getName(){
		return name;
	}

	@Override
	public void sendMessage(String message){
		messages.add(message);
	}

	@Override
	public boolean hasPermission(String permission){
		return permissions.contains(permission);
	}
}
