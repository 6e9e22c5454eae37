/*
 * Lists rows of the textpl table and lets the user open one for editing or delete it. Each bind
 * shows the row's text and maps its role, tod and lvl numbers to a background and two labels.
 * Tapping the text starts the changeScreen activity with the row's id. Delete removes the row from
 * the openHelper database and from the list. A subclass overrides openHelper and changeScreen to
 * reuse this list with another database and edit screen.
 */
package com.game.iwant.adapter;

import android.content.Context;
import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.game.iwant.C_Change_Text;
import com.game.iwant.R;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public class ImagesAdapterADD extends RecyclerView.Adapter<ImagesAdapterADD.MyViewHolder> {

    /**
     * setList replaces this with the caller's list, so rows removed here disappear from the
     * caller's list too.
     */
    public List<TextArr> textArrs = new ArrayList<>();
    public SQLiteOpenHelper dbHelper;
    /**
     * Holds the last id tapped or deleted; each click overwrites it.
     */
    public int id;
    public ArrayList Players = new ArrayList();

    /**
     * The database whose rows are listed. ImagesAdapterADD_P answers the party one.
     */
    public SQLiteOpenHelper openHelper(Context context) {
        return new DBHelper(context);
    }

    /**
     * The screen that edits a tapped row.
     */
    public Class<?> changeScreen() {
        return C_Change_Text.class;
    }

    /**
     * Keeps the caller's list itself, not a copy, and rebinds every row.
     */
    public void setList (ArrayList<TextArr> textAll){

        this.textArrs = textAll;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.text_item, parent, false);
        return new MyViewHolder(v);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {
        final TextArr textall = textArrs.get(position);
        // add_text decides whether getText is shown; when it is null, a fixed literal text is
        // shown instead.
        if(textall.add_text != null) {
            holder.text1.setText(textall.getText());
        } else {
            holder.text1.setText("какой то текст 1");
        }
        // Roles 1, 2 and 3 choose the background drawable, and any other value keeps the recycled
        // row's background. The tod and lvl switches below work the same way for their labels,
        // with lvl taking values 1 to 4.
        switch (textall.getRole()){
            case 1 : {
                holder.playerLayout.setBackground(ContextCompat.getDrawable(holder.itemView.getContext(), R.drawable.player_m));
                break;
            }
            case 2 :{
                holder.playerLayout.setBackground(ContextCompat.getDrawable(holder.itemView.getContext(), R.drawable.player_w));
                break;
            }
            case 3 :{
                holder.playerLayout.setBackground(ContextCompat.getDrawable(holder.itemView.getContext(), R.drawable.player_all));
                break;
            }
        }
        switch (textall.getTod()){
            case 1 : {
                holder.roleName.setText(holder.itemView.getContext().getResources().getString(R.string.questbut));
                break;
            }
            case 2 :{
                holder.roleName.setText(holder.itemView.getContext().getResources().getString(R.string.taskbut));
                break;
            }
        }
        switch (textall.getLvl()){
            case 1 : {
                holder.lvl_text.setText(holder.itemView.getContext().getResources().getString(R.string.namelvl1_2));
                break;
            }
            case 2 :{
                holder.lvl_text.setText(holder.itemView.getContext().getResources().getString(R.string.namelvl2_2));
                break;
            }
            case 3 : {
                holder.lvl_text.setText(holder.itemView.getContext().getResources().getString(R.string.namelvl3_2));
                break;
            }
            case 4 : {
                holder.lvl_text.setText(holder.itemView.getContext().getResources().getString(R.string.namelvl4_2));
                break;
            }
        }

        holder.text1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                  id = textall.getId();

                Intent intent = new Intent(view.getContext(), changeScreen());
                // The change screen receives the row's _id as the int extra "id".
                intent.putExtra("id", id);

                view.getContext().startActivity(intent);
            }
        });
        holder.deletePlayerButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The row's index now: the one captured at bind time is stale once an earlier row
                // has gone, and a row already removed is -1.
                int position = textArrs.indexOf(textall);
                if (position < 0) return;

                id = textall.getId();
                // dbHelper is the one created by the most recently built holder. All of them open
                // the same file.
                SQLiteDatabase database = dbHelper.getWritableDatabase();
                // The literal table name and KEY_ID give a clause such as "_id=7". Both helpers
                // use that table and column name, and since _id is the primary key, at most one
                // row is deleted.
                int delCount = database.delete("textpl", DBHelper.KEY_ID + "=" + id, null);
                Log.d("mLog", "deleted rows count = " + delCount);

                // The database row goes first; the list and the adapter are then updated at the
                // index found above.
                textArrs.remove(position);
                notifyItemRemoved(position);
                // Rebinding the rows after the removed one refreshes what they show.
                notifyItemRangeChanged(position, textArrs.size());
            }
        });

    }

    @Override
    public int getItemCount() {
        return textArrs.size();
    }

    class MyViewHolder extends RecyclerView.ViewHolder {
        public ImageButton deletePlayerButton;
        public TextView text1;
        public TextView lvl_text;
        public TextView roleName;
        public LinearLayout playerLayout;

        public MyViewHolder(@NonNull View itemView) {
            super(itemView);
            // openHelper is an overridable call, so a subclass's database helper is what each new
            // holder installs here.
            dbHelper = openHelper(itemView.getContext());
            deletePlayerButton = itemView.findViewById(R.id.deletePlayerButton);
            text1 = itemView.findViewById(R.id.sometext);
            lvl_text = itemView.findViewById(R.id.lvl_text);
            roleName = itemView.findViewById(R.id.roleName);
            playerLayout = itemView.findViewById(R.id.playerLayout);
        }
        /**
         * Appends to whichever list the adapter holds and rebinds every row.
         */
        public void setItems(Collection<TextArr> cards) {
            textArrs.addAll(cards);
            notifyDataSetChanged();
        }

        /**
         * Empties the held list only; the database rows stay.
         */
        public void clearItems() {
            textArrs.clear();
            notifyDataSetChanged();
        }
    }
}
