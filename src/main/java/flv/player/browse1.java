/*
 * Array adapter that draws each label of a string array into the browse row layout, with an icon
 * chosen from the label's text. getView reuses recycled rows through a ViewHolder stored in each
 * row's tag, so findViewById runs only when a row is first inflated. browse2 supplies the labels,
 * and the icon checks here must use the same spellings it does.
 */
package flv.player;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

public class browse1 extends ArrayAdapter<String>{
	private final Activity context;
	   private final String[] Items;
	  
	   
	   
	   /**
	    * Caches a row's label and icon views. It is stored with setTag when the row is created and
	    * read back with getTag when the row is reused.
	    */
	   static class ViewHolder {
	          public TextView textView;
	          public ImageView imageView;
	        }	   
	   
	   public browse1(Activity context,String[] Items)
	   {
		   // The base adapter keeps this same array for getCount and getItem, so only getView is
		   // replaced.
		   super(context,R.layout.browse,Items);
		   this.context =context;
		   this.Items =Items;
	   
	   
	   }

	   @Override
	   public View getView(int position, View convertView, ViewGroup parent) {
		
		  View rowView = convertView;
		  ViewHolder holder;
		  // convertView is null only when the list has no recycled row to offer. A recycled row
		  // already carries its holder in its tag.
		  if(rowView ==null){
			  rowView = context.getLayoutInflater().inflate(R.layout.browse, null,true);
			  
			  // configure view holder
              holder = new ViewHolder();
              holder.textView = (TextView) rowView.findViewById(R.id.label);
              holder.imageView = (ImageView) rowView.findViewById(R.id.icon);
              rowView.setTag(holder);
			  
		  } else {
              holder = (ViewHolder) rowView.getTag();
          }
		  // fill data
	        holder.textView.setText(Items[position]);
	        String s= Items[position];
	        
	        // Matching is by prefix and includes the two leading spaces the labels carry. Only the
	        // first matching branch runs, and a label that matches none leaves the image view
	        // unchanged from what it last showed.
	        if(s.startsWith("  YahooVideo"))
	        {
	        	 holder.imageView.setImageResource(R.drawable.yahoovideo_browse);
	        	
	        }else if(s.startsWith("  YouTube"))
	        {
	        	 holder.imageView.setImageResource(R.drawable.youtube_browse);
	        	
	        }else if(s.startsWith("  Google"))
	        {
	        	 holder.imageView.setImageResource(R.drawable.google_browse);
	        	
	        }else if(s.startsWith("  Hullu"))
	        {
	        	 holder.imageView.setImageResource(R.drawable.hulu_browse);
	        	
	        }else if(s.startsWith("  MetaCafe"))
	        {
	        	 holder.imageView.setImageResource(R.drawable.metacafe_browse);
	        	
	        }else if(s.startsWith("  MySpace"))
	        {
	        	 holder.imageView.setImageResource(R.drawable.myspace_browse);
	        	
	        }else if(s.startsWith("  TV"))
	        {
	        	 holder.imageView.setImageResource(R.drawable.tv_browse);
	        	
	        }else if(s.startsWith("  DailyMotion"))
	        {
	        	 holder.imageView.setImageResource(R.drawable.dailymotiion_browse);
	        	
	        }else if(s.startsWith("  VEVO"))
	        {
	        	 holder.imageView.setImageResource(R.drawable.vevo_browse);
	        	
	        }else if(s.startsWith("  Veoh"))
	        {
	        	 holder.imageView.setImageResource(R.drawable.veoh_browse);
	        	
	        }else if(s.startsWith("  Vimeo"))
	        {
	        	 holder.imageView.setImageResource(R.drawable.vimeo_browse);
	        	
	        }else if(s.startsWith("  Break"))
	        {
	        	 holder.imageView.setImageResource(R.drawable.break_browse);
	        	
	        }else if(s.startsWith("  LiveLeak"))
	        {
	        	 holder.imageView.setImageResource(R.drawable.live_browse);
	        	
	        }else if(s.startsWith("  VideoBash"))
	        {
	        	 holder.imageView.setImageResource(R.drawable.videobash_browse);
	        	
	        }
	        else if(s.startsWith("  MegaVideo"))
	        {
	        	 holder.imageView.setImageResource(R.drawable.megavideo_browse);
	        	
	        }
	        return rowView;
	  }
	   }
