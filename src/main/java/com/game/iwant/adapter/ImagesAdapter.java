/*
 * Shows editable player rows and writes each edit straight into the Player objects of the list
 * passed to setList. Each bind fills a row's name and role switch from its Player and attaches
 * fresh listeners that hold that Player. The switch sets its role, tapping the name opens a rename
 * dialog, and the delete button removes it from the list. Because the list is kept, not copied,
 * the caller sees every change.
 */
package com.game.iwant.adapter;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.game.iwant.R;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public class ImagesAdapter extends RecyclerView.Adapter<ImagesAdapter.MyViewHolder> {

    /**
     * Empty until setList is called, so getItemCount is 0 before that.
     */
    private List<Player> playerList = new ArrayList<>();

    /**
     * Keeps the caller's reference, so changes from either side show in both; insertions made by
     * the caller still need their own notify call, as addPlayer does.
     */
    public void setList (ArrayList<Player> playerList){
        this.playerList = playerList;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.player_item, parent, false);
        return new MyViewHolder(v);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {
        final Player player = playerList.get(position);
        // A Player with a null name shows the default player_name string; its name field stays
        // null.
        if(player.name != null) {
            holder.playerName.setText(player.getName());
        } else {
            holder.playerName.setText(holder.itemView.getResources().getString(R.string.player_name));
        }
        // The listener of the player this row showed before must not hear the switch being set.
        holder.roleSwitch.setOnCheckedChangeListener(null);
        // Only roles 1 and 2 are handled; any other role leaves the switch and label as the
        // recycled row last had them.
        switch (player.getRole()){
            case 1 : {
                holder.roleSwitch.setChecked(false);
                holder.roleName.setText(R.string.role_one);
                break;
            }
            case 2 :{
                holder.roleSwitch.setChecked(true);
                holder.roleName.setText(R.string.role_two);
                break;
            }
        }
        // Checked means role 2 and unchecked means role 1, the same mapping as the bind above, so
        // a toggle updates the Player and label without a rebind.
        holder.roleSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if(isChecked){
                    holder.roleName.setText(R.string.role_two);
                    player.setRole(2);
                } else{
                    holder.roleName.setText(R.string.role_one);
                    player.setRole(1);
                }
            }
        });
        // The dialog holds this Player, so the rename applies to it even if its row has moved
        // since the bind.
        holder.playerName.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                AlertDialog.Builder main = new AlertDialog.Builder(holder.itemView.getContext());
                main.setTitle(holder.itemView.getContext().getResources().getString(R.string.player_add));
                main.setMessage(holder.itemView.getContext().getResources().getString(R.string.player_enter_name));
                final EditText inputP = new EditText(holder.itemView.getContext());
                LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.MATCH_PARENT,
                        LinearLayout.LayoutParams.MATCH_PARENT);
                inputP.setLayoutParams(lp);
                main.setView(inputP);
                main.setPositiveButton(holder.itemView.getContext().getResources().getString(R.string.ready), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        String namePl = inputP.getText().toString();
                        // An empty name only shows a toast and keeps the old name; the dialog
                        // closes anyway, as AlertDialog buttons dismiss it.
                        if(namePl.length() == 0){
                            Toast.makeText(holder.itemView.getContext(), holder.itemView.getContext().getResources().getString(R.string.player_enter_name), Toast.LENGTH_SHORT).show();
                            return;
                        }
                        player.setName(namePl);
                        // Every row is rebound, because the adapter does not look up this Player's
                        // current position.
                        notifyDataSetChanged();
                    }
                });
                main.setNegativeButton(holder.itemView.getContext().getResources().getString(R.string.cancel), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.cancel();
                    }
                });
                main.show();
            }
        });
        holder.deletePlayerButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The player's index now: the one captured at bind time is stale once an earlier
                // row has gone, and a player already removed is -1.
                int position = playerList.indexOf(player);
                if (position < 0) return;
                playerList.remove(position);
                notifyItemRemoved(position);
                // Rebinding the rows after the removed one refreshes what they show.
                notifyItemRangeChanged(position, playerList.size());
            }
        });
    }

    @Override
    public int getItemCount() {
        return playerList.size();
    }

    /**
     * An inner class, so setItems and clearItems can reach the adapter's list and notify methods.
     */
    class MyViewHolder extends  RecyclerView.ViewHolder{
        private ImageButton deletePlayerButton;
        private TextView playerName;
        private Switch roleSwitch;
        private TextView roleName;
        private LinearLayout playerLayout;
        public MyViewHolder (@NonNull View itemView){
            super(itemView);
            deletePlayerButton = itemView.findViewById(R.id.deletePlayerButton);
            playerName = itemView.findViewById(R.id.playerName);
            roleSwitch = itemView.findViewById(R.id.roleSwitch);
            roleName = itemView.findViewById(R.id.roleName);
            playerLayout = itemView.findViewById(R.id.playerLayout);
        }

        /**
         * Appends to whichever list the adapter holds, which is the caller's list after setList,
         * then rebinds every row.
         */
        public void setItems(Collection<Player> cards) {
            playerList.addAll(cards);
            notifyDataSetChanged();
        }

        /**
         * Empties the held list, and with it the caller's list after setList.
         */
        public void clearItems() {
            playerList.clear();
            notifyDataSetChanged();
        }
    }
}
