/*
 * Shows a five-star rating: the layout is inflated into this view, the five star ImageViews are
 * looked up once, and setStarLevel swaps their drawables so that the first level stars use
 * wujiaoxing2 and the rest kongxing2. Only the two-argument constructor is defined.
 */
package com.solteto.wozaijinan.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.solteto.wozaijinan.R;

/**
 * 星级评价控件
 */
public class StarRatingView extends LinearLayout implements StarLevelView {

	private ImageView starOne;//第1个星星
	private ImageView starTwo;//第2个星星
	private ImageView starThree;//第3个星星
	private ImageView starFour;//第4个星星
	private ImageView starFive;//第5个星星
	
	private Context context = null;

	@SuppressLint("NewApi")
	public StarRatingView(Context context, AttributeSet attrs) {
		
		super(context, attrs);
		
		this.context=context;
		
		// attachToRoot true adds the inflated stars as children of this layout, which initStars
		// needs before its findViewById calls can find them.
		LayoutInflater.from(context).inflate(R.layout.view_rating_star, this, true);

		initStars();
	}

	/**
	 * 初始化星星
	 */
	private void initStars() {
		
		// Each id must exist in view_rating_star, otherwise the field is null and setStarLevel
		// throws a NullPointerException.
		starOne = (ImageView) findViewById(R.id.star_one);// 第一个 
		starTwo = (ImageView) findViewById(R.id.star_two);// 第二个  
		starThree = (ImageView) findViewById(R.id.star_three);// 第三个
		starFour = (ImageView) findViewById(R.id.star_four);// 第四个
		starFive = (ImageView) findViewById(R.id.star_five);// 第五个
		
	}

	/**
	 * 设置五角星
	 */
	@Override
	public void setStarLevel(int level) {
		
		// Worked case: setStarLevel(3) gives stars one to three wujiaoxing2 and four and five
		// kongxing2. Any other level, such as 0, 6 or a negative value, matches no case and leaves
		// the current images untouched.
		switch (level) {
		case 1:
			
			starOne.setImageResource(R.drawable.wujiaoxing2);// 第一个
			starTwo.setImageResource(R.drawable.kongxing2);// 第二个
			starThree.setImageResource(R.drawable.kongxing2);// 第三个
			starFour.setImageResource(R.drawable.kongxing2);// 第四个
			starFive.setImageResource(R.drawable.kongxing2);// 第五个
			
			break;
			
		case 2:
			
			starOne.setImageResource(R.drawable.wujiaoxing2);// 第一个
			starTwo.setImageResource(R.drawable.wujiaoxing2);// 第二个
			starThree.setImageResource(R.drawable.kongxing2);// 第三个
			starFour.setImageResource(R.drawable.kongxing2);// 第四个
			starFive.setImageResource(R.drawable.kongxing2);// 第五个
			
			break;
			
		case 3:
			
			starOne.setImageResource(R.drawable.wujiaoxing2);// 第一个
			starTwo.setImageResource(R.drawable.wujiaoxing2);// 第二个
			starThree.setImageResource(R.drawable.wujiaoxing2);// 第三个
			starFour.setImageResource(R.drawable.kongxing2);// 第四个
			starFive.setImageResource(R.drawable.kongxing2);// 第五个

			break;
			
		case 4:
			
			starOne.setImageResource(R.drawable.wujiaoxing2);// 第一个
			starTwo.setImageResource(R.drawable.wujiaoxing2);// 第二个
			starThree.setImageResource(R.drawable.wujiaoxing2);// 第三个
			starFour.setImageResource(R.drawable.wujiaoxing2);// 第四个
			starFive.setImageResource(R.drawable.kongxing2);// 第五个

			break;
			
		case 5:
			
			starOne.setImageResource(R.drawable.wujiaoxing2);// 第一个
			starTwo.setImageResource(R.drawable.wujiaoxing2);// 第二个
			starThree.setImageResource(R.drawable.wujiaoxing2);// 第三个
			starFour.setImageResource(R.drawable.wujiaoxing2);// 第四个
			starFive.setImageResource(R.drawable.wujiaoxing2);// 第五个

			break;
		}
	}

}
