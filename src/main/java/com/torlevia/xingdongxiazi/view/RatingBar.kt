/*
 * Draws a row of star bitmaps and lets the user set how many are lit by dragging across them. The
 * constructor reads the count, spacing, drawables and the minimum and starting lit counts from XML
 * attributes, then scales both bitmaps to 50×50 pixels. onMeasure sizes the view from those
 * bitmaps, onDraw lights the first selectNum stars, and onTouchEvent maps the finger's x position
 * to a new count that getSelectNum returns.
 */
package com.torlevia.xingdongxiazi.view

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Paint
import android.util.AttributeSet
import android.util.TypedValue
import android.view.MotionEvent
import android.view.View
import com.torlevia.xingdongxiazi.R

/**
 * 自定义评分组件
 */
class RatingBar : View{

    /**
     * 星星图标数量
     */
    private var num = 5
    /**
     * 星星间距
     */
    private var space = 0
    /**
     * Lowest count reachable by touch; every assignment to selectNum is clamped into the range
     * minSelectNum..num.
     */
    private var minSelectNum  = 0
    private var defaultSelectNum  = 0
    private var selectNum  = 0
    private lateinit var paint :Paint
    /**
     * 正常的星星
     */
    private lateinit var normalBitmap :Bitmap
    /**
     * 点亮的星星
     */
    private lateinit var selectBitmap :Bitmap

    constructor(context :Context) : this(context,null)

    constructor(context :Context, attrs : AttributeSet?) : this(context,attrs,0)

    constructor(context :Context, attrs :AttributeSet?, defStyleAttr :Int) : super(context,attrs,defStyleAttr){
        val array = context.obtainStyledAttributes(attrs,R.styleable.RatingBar)
        num = array.getInt(R.styleable.RatingBar_num,5)
        space = array.getDimension(R.styleable.RatingBar_space,
            TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,10f,resources.displayMetrics)).toInt()
        val normalImgResId = array.getResourceId(R.styleable.RatingBar_normalDrawable,R.drawable.xx_false)
        val selectImgResId = array.getResourceId(R.styleable.RatingBar_selectDrawable,R.drawable.star_selected)
        num = array.getInt(R.styleable.RatingBar_num,5)
        minSelectNum = array.getInt(R.styleable.RatingBar_minSelectNum,0)
        defaultSelectNum = array.getInt(R.styleable.RatingBar_defaultSelectNum,0)
        // coerceIn throws IllegalArgumentException if minSelectNum exceeds num, so the attributes
        // must keep minSelectNum no greater than num.
        selectNum = defaultSelectNum.coerceIn(minSelectNum,num)//限制范围
        space = array.getDimension(R.styleable.RatingBar_space,
            TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,10f,resources.displayMetrics)).toInt()
        array.recycle()

        normalBitmap = BitmapFactory.decodeResource(resources,normalImgResId)
        selectBitmap = BitmapFactory.decodeResource(resources,selectImgResId)

        //缩放一个 Bitmap
        fun Bitmap.scaled() = Bitmap.createScaledBitmap(this, 50, 50, true)
        normalBitmap = normalBitmap.scaled()
        selectBitmap = selectBitmap.scaled()

        paint = Paint()
    }

    override fun onMeasure(widthMeasureSpec :Int, heightMeasureSpec :Int){
        super.onMeasure(widthMeasureSpec,heightMeasureSpec)
        val height = normalBitmap.height + paddingTop + paddingBottom
        // Example: 5 stars, 50 px bitmaps, 10 px spacing and no padding give 5*50 + 4*10 = 290 px
        // wide and 50 px tall.
        val width = paddingLeft + paddingRight + normalBitmap.width * num + (num-1) * space
        setMeasuredDimension(width,height)
    }

    override fun onDraw(canvas :Canvas){
        super.onDraw(canvas)
        repeat(num) { position ->
            val isSelected = position < selectNum

            canvas.drawBitmap(
                if (isSelected) selectBitmap else normalBitmap,
                (paddingLeft + normalBitmap.width * position + space * position).toFloat(),
                paddingTop.toFloat(),
                paint
            )
        }


    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        return when (event.action) {
            MotionEvent.ACTION_MOVE -> {
                val x = event.x
                // Each star plus its gap forms one slot. With 50 px stars and 10 px spacing, x =
                // 130 past the left padding gives 130/60 = 2, plus 1, so 3 stars.
                val newSelectNum = (((x - paddingLeft) / (normalBitmap.width + space)).toInt() + 1)
                    .takeIf { it >= 0 && x > paddingLeft }
                    ?.coerceAtMost(num)
                    ?: 0

                if (newSelectNum == selectNum) true else {
                    selectNum = newSelectNum
                        .coerceIn(minSelectNum, num)
                    invalidate()
                    true
                }
            }
            // ACTION_DOWN falls through to else and returns true, which keeps MOVE events
            // arriving; on release or cancel the count is clamped again and redrawn.
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                selectNum = selectNum.coerceIn(minSelectNum,num)
                invalidate()
                true
            }
            else -> true
        }
    }

    /**
     * 获取选中的星星数量
     */
    fun getSelectNum() :Int{
        return selectNum
    }
}
