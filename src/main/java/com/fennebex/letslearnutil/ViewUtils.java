/*
 * Static helpers for the game screens. They cover picking a random colour from a fixed palette and
 * tinting bitmaps or view backgrounds with it. They also draw centred text onto a tinted
 * background image and build tagged number buttons. A DES decryption helper handles Base64 text,
 * and another draws distinct random integers around fixed and excluded values. randomColor shares
 * one Random across calls, while randomNumbers makes its own on each call.
 */
package com.fennebex.letslearnutil;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.LightingColorFilter;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.util.Base64;
import android.util.TypedValue;
import android.view.View;
import android.widget.Button;

import java.io.UnsupportedEncodingException;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.security.spec.InvalidKeySpecException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Random;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.SecretKey;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.DESKeySpec;

public class ViewUtils
{
	/**
	 * Opaque ARGB palette from which randomColor picks, each entry equally likely.
	 */
	private static final int[] COLORS = {
										0xFFFF0000,
										0xFF0000FF,
										0xFF00FF00,
										0xFF00FFFF,
										0xFFFF00FF,
										0xFFFFFF00,
										0xFF888888,
										0xFFCCCCCC,
										};

	private static final Random RANDOM = new Random();

	public static int randomColor()
	{
		return COLORS[RANDOM.nextInt(COLORS.length)];
	}

	/**
	 * Copies the image one pixel smaller in each dimension, e.g. 100x80 becomes 99x79, and redraws
	 * it through a lighting filter that multiplies by targetColor. The input bitmap is recycled,
	 * so callers must keep only the returned one.
	 */
	public static Bitmap tintBitmap(Bitmap image, int targetColor)
	{
		Bitmap tinted = Bitmap.createBitmap(image, 0, 0, image.getWidth() - 1, image.getHeight() - 1);
		Paint p = new Paint();
		ColorFilter filter = new LightingColorFilter(targetColor, 1);
		p.setColorFilter(filter);

		Canvas canvas = new Canvas(tinted);
		canvas.drawBitmap(tinted, 0, 0, p);

		image.recycle();

		return tinted;
	}

	@SuppressWarnings("deprecation")
	public static Drawable createTextDrawable(Context context, SoundManager mgr, String text, int textSize)
	{
		// Returns null when context is null.
		Drawable result = null;

		if (context != null)
		{
			int color = randomColor();
			Bitmap background = BitmapFactory.decodeResource(context.getResources(), DrawableIds.llu_num_background);
			background = tintBitmap(background, color);

			Canvas canvas = new Canvas(background);
			Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
			paint.setColor(Color.WHITE);
			paint.setTypeface(mgr.bodyTypeface);
			// The size is applied in raw pixels, not scaled units.
			paint.setTextSize(textSize);
			paint.setStyle(Paint.Style.FILL);
			paint.setTextAlign(Paint.Align.CENTER);

			Rect bounds = new Rect();
			paint.getTextBounds(text, 0, text.length(), bounds);

			// The text is centred horizontally by the CENTER alignment around centerX.
			int centerX = canvas.getWidth() / 2;

			int hFontHeight = Math.abs(bounds.top - bounds.bottom);
			int hGap = Math.abs(canvas.getHeight() - hFontHeight);
			// Centres the text vertically, e.g. a 100-pixel-high canvas with 40-pixel text bounds
			// gives a gap of 60 and a baseline at 70.
			int baseline = canvas.getHeight() - hGap / 2;
			canvas.drawText(text, centerX, baseline, paint);

			result = new BitmapDrawable(context.getResources(), background);
		}

		return result;
	}

	@SuppressWarnings("deprecation")
	public static Button createNumberButton(Context context, Integer value, SoundManager mgr, View.OnClickListener listener)
	{
		Button btn = new Button(context);
		btn.setTypeface(mgr.bodyTypeface, Typeface.BOLD_ITALIC);
		btn.setText(value.toString());
		// The button's tag holds the Integer value so a click listener can read back the number.
		btn.setTag(value);
		btn.setTextColor(Color.WHITE);
		btn.setTextSize(TypedValue.COMPLEX_UNIT_SP, 40);
		btn.setOnClickListener(listener);
		tintViewBackground(context, btn, DrawableIds.llu_num_background);
		btn.setPadding(1, 10, 1, 1);
		return btn;
	}
	
	public static String decryptDes(String input, String key)
	{
		// If any listed checked exception occurs, the input string is returned unchanged, and the
		// stack trace is printed.
		String decryptedValue = input;
		
		try
		{
			// DESKeySpec uses the first 8 bytes of the UTF-8 key; a shorter key throws
			// InvalidKeyException, which is caught below.
			DESKeySpec keySpec = new DESKeySpec(key.getBytes("UTF8"));
			SecretKeyFactory keyFactory = SecretKeyFactory.getInstance("DES");
			SecretKey key2 = keyFactory.generateSecret(keySpec);
			byte[] encrypedPwdBytes = Base64.decode(input, Base64.DEFAULT);
			Cipher cipher = Cipher.getInstance("DES");
			cipher.init(Cipher.DECRYPT_MODE, key2);
			byte[] plainTextPwdBytes = (cipher.doFinal(encrypedPwdBytes));
			// The plaintext bytes are decoded with the platform default charset.
			decryptedValue = new String(plainTextPwdBytes);
		}
		catch (InvalidKeyException e)
		{
			e.printStackTrace();
		}
		catch (UnsupportedEncodingException e)
		{
			e.printStackTrace();
		}
		catch (InvalidKeySpecException e)
		{
			e.printStackTrace();
		}
		catch (NoSuchAlgorithmException e)
		{
			e.printStackTrace();
		}
		catch (BadPaddingException e)
		{
			e.printStackTrace();
		}
		catch (NoSuchPaddingException e)
		{
			e.printStackTrace();
		}
		catch (IllegalBlockSizeException e)
		{
			e.printStackTrace();
		} 
		
		return decryptedValue;
	}

	public static ArrayList randomNumbers(int start, int end, int[] fixedNumbers, int[] excludedNumbers, int count)
	{
		// A count of zero or below is treated as 1.
		if (count <= 0)
			count = 1;
		
		ArrayList list = new ArrayList();
		
		if (fixedNumbers != null)
		{
			// Fixed numbers are always included, even when they repeat or are excluded, and are
			// not counted against the range.
			for (int value : fixedNumbers)
			{
				list.add(value);
			}
		}
		
		Random random = new Random();
		// Precondition: [start, end] must be a non-empty range with enough allowed, unused values
		// to reach count, or the loop never ends. E.g. start 1, end 5, fixed {3}, excluded {4} and
		// count 3 give 3 plus two of 1, 2 and 5.
		while (list.size() < count)
		{
			// Draws uniformly from start to end inclusive.
			int candidate = start + random.nextInt(end - start + 1);
			if (! list.contains(candidate))
			{
				boolean isGoodAnswer = true;
				
				if (excludedNumbers != null)
				{
					for (int value : excludedNumbers)
					{
						if (candidate == value)
						{
							isGoodAnswer = false;
							break;
						}
					}
				}
				
				if (isGoodAnswer)
					list.add(candidate);
			}
		}
		
		// When fixed numbers already reach count, they are returned only shuffled.
		Collections.shuffle(list);
		return list;
	}

	@SuppressWarnings("deprecation")
	public static void tintViewBackground(Context context, View view, int drawableId)
	{
		// Does nothing when context or view is null.
		if (context != null && view != null)
		{
			int color = randomColor();
			// mutate() keeps the colour filter from tinting other views that share the same
			// drawable resource.
			Drawable backDrawable = context.getResources().getDrawable(drawableId).mutate();
			backDrawable.setColorFilter(color, PorterDuff.Mode.MULTIPLY);
			com.fennebex.util.ViewUtils.setBackgroundCompat(view, backDrawable);
		}
	}
}
