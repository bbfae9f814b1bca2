/*
 * A four-digit PIN pad built as a RelativeLayout: it inflates the twelve-key layout, and each key
 * adds one to count and then calls counter with its value. counter uses count as the position of
 * the field to fill. Cancel clears the last filled field, and -2 clears all four. When the fourth
 * digit arrives, the four fields are joined and compared with "code" in "SettingPreference". On a
 * match it may play a sound, finishes the host Activity and stores index 1. Otherwise all fields
 * are cleared and count returns to 0.
 */
package com.talvelor.screen.sport.puppylock;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.media.MediaPlayer;
import android.util.AttributeSet;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.talvelor.screen.sport.R;

public class NumberClass extends RelativeLayout{

	/**
	 * One digit per field, filled left to right as count goes from 1 to 4; their texts joined in
	 * order form the entered code.
	 */
	private EditText password1;
	private EditText password2;
	private EditText password3;
	private EditText password4;
	/**
	 * Used for preferences, assets and media, and cast to Activity on a correct code, so the view
	 * must be built with an Activity context.
	 */
	private Context context;		
	int value;
	/**
	 * Zero means an empty pad; after a digit it is that digit's position, 1 to 4, and presses
	 * beyond 4 push it higher with no effect.
	 */
	int count=0;
	SharedPreferences prefs;
	/**
	 * Static, so each instance's init replaces it and every instance writes through the editor of
	 * the last one created.
	 */
	static SharedPreferences.Editor editor;
	MediaPlayer mediaPlayer;
	
	public NumberClass(Context context) {
		super(context);
		this.context = context;
		init();
    }
	
	public NumberClass(Context context, AttributeSet attr) {
        super(context, attr);
        this.context = context;
        init();
    }
	

	private void init(){
		// Same file and "code" key that PinCodeActivity writes the new code to.
		prefs = context.getSharedPreferences("SettingPreference", Context.MODE_PRIVATE);
		editor = prefs.edit();
		// Inflate the view from the layout resource.
        addView(inflate(getContext(), R.layout.twelve_key_entry, null));
        
        // Must run after addView, because findViewById searches this layout's children and the
        // fields only exist once inflated.
        password1 = findViewById(R.id.password01);
        
        password2 = findViewById(R.id.password02);
        
        password3 = findViewById(R.id.password03);
        
        password4 = findViewById(R.id.password04);
        
		twelve_button();
        
		
	}
	
	private void twelve_button(){
		
		TextView one = findViewById(R.id.one);
        TextView two = findViewById(R.id.two);
        TextView three = findViewById(R.id.three);
        TextView four = findViewById(R.id.four);
        TextView five = findViewById(R.id.five);
        TextView six = findViewById(R.id.six);
        TextView seven = findViewById(R.id.seven);
        TextView eight = findViewById(R.id.eight);
        TextView nine = findViewById(R.id.nine);
        TextView zero = findViewById(R.id.zero);
        TextView cancel = findViewById(R.id.cancel);
        TextView tv_passcode = findViewById(R.id.tv_passcode);
        
        // Digits are drawn at size 30, while cancel and the passcode label are drawn at 20.
        Typeface font = Typeface.createFromAsset(context.getAssets(), "HelveticaNeue-Thin.otf");
        one.setTextSize(30);
        one.setTypeface(font);
        two.setTypeface(font);
        two.setTextSize(30);
        three.setTypeface(font);
        three.setTextSize(30);
        four.setTypeface(font);
        four.setTextSize(30);
        five.setTypeface(font);
        five.setTextSize(30);
        six.setTypeface(font);
        six.setTextSize(30);
        seven.setTypeface(font);
        seven.setTextSize(30);
        eight.setTypeface(font);
        eight.setTextSize(30);
        nine.setTypeface(font);
        nine.setTextSize(30);
        zero.setTypeface(font);
        zero.setTextSize(30);
        cancel.setTypeface(font);
        cancel.setTextSize(20);
        tv_passcode.setTypeface(font);
        tv_passcode.setTextSize(20);
        // Every key, cancel included, adds one to count before calling counter(); counter() takes
        // that back for cancel.
        one.setOnClickListener(new OnClickListener() 
        {
             public void onClick(final View v) 
             {
            	 value =1;     		
        		 count+=1;        		 
        		 counter(value);	      
             }
        });
		    
		    
		two.setOnClickListener(new OnClickListener() 
		 {
		     public void onClick(final View v) 
		     {       
		    	 value =2;		     		
		 		 count+=1;
		 		 counter(value);	
		     }
		 });
		 
		
		
		three.setOnClickListener(new OnClickListener() 
		 {
		     public void onClick(final View v) 
		     {
		    	 value =3;
		 		 count+=1;
		 		 counter(value);	
		     }
		 });
		 
		 
		 four.setOnClickListener(new OnClickListener() 
		 {
		     public void onClick(final View v) 
		     {
		    	 value =4;
		 		 count+=1;
		 		 counter(value);	
		     }
		 });
		 
		 five.setOnClickListener(new OnClickListener() 
		 {
		     public void onClick(final View v) 
		     {
		    	 value =5;
		 		 count+=1;
		 		 counter(value);	
		     }
		 });
		 
		 six.setOnClickListener(new OnClickListener() 
		 {
		     public void onClick(final View v) 
		     {
		    	 value =6;
		 		 count+=1;
		 		 counter(value);	
		     }
		 });
		 
		 seven.setOnClickListener(new OnClickListener() 
		 {
		     public void onClick(final View v) 
		     {
		    	 value =7;
		 		 count+=1;
		 		 counter(value);	
		     }
		 });
		 
		 eight.setOnClickListener(new OnClickListener() 
		 {
		     public void onClick(final View v) 
		     {
		    	 value =8;
		 		 count+=1;
		 		 counter(value);	
		     }
		 });
		 
		 nine.setOnClickListener(new OnClickListener() 
		 {
		     public void onClick(final View v) 
		     {
		    	 value =9;
		 		 count+=1;
		 		 counter(value);	
		     }
		 });
		 
		 // Zero sends the value 0, which shows as "0" like any other digit.
		 zero.setOnClickListener(new OnClickListener() 
		 {
		     public void onClick(final View v) 
		     {
		    	 value =0;
		 		 count+=1;
		 		 counter(value);	
		     }
		 });
		 
		 // -1 removes the last entered digit
		 cancel.setOnClickListener(new OnClickListener() 
		 {
		     public void onClick(final View v) 
		     {			
		    	 value =-1;
		 		 count+=1;
		 		 counter(value);	
		     }
		 });
		
	}

	/**
	 * Handles one key press: a digit 0-9, -1 to delete the last digit, or -2 to clear all fields.
	 * count must already include this press.
	 */
	public void counter(int value)
	{
		// Empties the fields and resets the count, then falls through; with count at 0 the switch
		// below matches nothing.
		if(value==-2)
		{
			// No key in this view sends -2; it only arrives from outside callers of this public
			// method.
			password1.setText("");
			password2.setText("");
			password3.setText("");
			password4.setText("");
			
			count=0;
		}
		
		if(value==-1)
		{
			// Undo the cancel key's increment, so count equals the filled fields. With none filled
			// it is 0 and no case matches, so cancel on an empty pad does nothing.
			count-=1;
			
			switch(count)
			{			
				case 1:
					password1.setText("");
					password1.setBackgroundResource(R.drawable.pin_step_off);
					// The cleared field no longer counts. Example: three digits, cancel makes count
					// 4, back to 3, field 3 cleared, then 2.
					count-=1;		
					break;
				case 2:
					password2.setText("");
					password2.setBackgroundResource(R.drawable.pin_step_off);       			
					count-=1;
					break;
				case 3:
					password3.setText("");
					password3.setBackgroundResource(R.drawable.pin_step_off);
	       			
					count-=1;
					break;
				case 4:
	       			password4.setText("");
	       			password4.setBackgroundResource(R.drawable.pin_step_off);
	       			count-=1;
	       			break;       		
			}
			// Returning here keeps -1 out of the digit switch below, where it would be written as
			// the text "-1".
			return;
		}
		
		
		// Put the digit into the field at position count. A count above 4 lands in default and is
		// ignored.
		switch(count)
		{			
			case 1:
				// Concatenating with "" turns the int into text, for example 7 becomes "7".
				password1.setText(""+value);
				password1.setBackgroundResource(R.drawable.pin_step_on);
				break;
			case 2:
				password2.setText(""+value);
				password2.setBackgroundResource(R.drawable.pin_step_on);
       			break;
			case 3:
				password3.setText(""+value);
				password3.setBackgroundResource(R.drawable.pin_step_on);
				break;
			case 4:
				password4.setText(""+value);
				
				password4.setBackgroundResource(R.drawable.pin_step_on);
				
				// Example: presses 1, 2, 3, 4 give "1234", which matches when no code has been
				// saved yet because that is the default below.
				String pass = password1.getText().toString() + password2.getText().toString()
						+ password3.getText().toString() + password4.getText().toString();
				
				if(pass.equals(prefs.getString("code", "1234"))){ 
					// Sound is off unless "sound" has been stored as true.
					if(prefs.getBoolean("sound", false)){
						// Created only to play, and released once the sound has played.
						mediaPlayer = MediaPlayer.create(context, R.raw.unlock_sound);
						mediaPlayer.setOnCompletionListener(MediaPlayer::release);
						mediaPlayer.start(); // no need to call prepare(); create() does that for you
					} 
					
					((Activity)context).finish();
					// finish() only asks for the Activity to close, so these lines still run;
					// commit() writes before returning.
					editor.putInt("index", 1);
					editor.commit();
					
				} else{
					
					// A wrong code resets every field and count, so the next press fills field one
					// again.
					password1.setText("");
					password1.setBackgroundResource(R.drawable.pin_step_off);
					
					password2.setText("");
					password2.setBackgroundResource(R.drawable.pin_step_off);       			
	       			
					password3.setText("");
					password3.setBackgroundResource(R.drawable.pin_step_off);
	       			
	       			password4.setText("");
	       			password4.setBackgroundResource(R.drawable.pin_step_off);
	       			
					count = 0;
				}
				
				break;
			default:
				break;
		}
	}
	
}
