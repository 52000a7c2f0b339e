/*
 * Draws a roulette wheel split into equal coloured sectors, one per participant, each with a
 * circular avatar, and spins the whole view so the winner stops at the top. setData turns the
 * participant list into LuckyPersonBean entries, each with a centre angle, and starts loading
 * every avatar. Each load callback bumps mPreStartIndex, and the callback that makes it equal mSum
 * posts a message to mHandler. The handler sets isPend, which lets onDraw paint, and calls
 * startAnimal when setData was called with bool true and a winner was matched. onMeasure must run
 * before drawing, since it fixes the radius, the sector box and the avatar box that onDraw uses.
 */
package com.dratavan.cutesound.avroom.roulette.widget

import android.animation.Animator
import android.animation.ObjectAnimator
import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapShader
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.RectF
import android.graphics.Shader
import android.os.Handler
import android.os.Message
import android.util.AttributeSet
import android.view.View
import android.view.animation.AccelerateDecelerateInterpolator

import com.dratavan.cutesound.R
import com.dratavan.cutesound.avroom.roulette.bean.LuckyPersonBean
import com.dratavan.xchat_android_core.auth.AuthModel
import com.dratavan.xchat_android_core.room.roulette.bean.RouletteItemBean

//转盘
class LuckyRouletteView @JvmOverloads
/**
 * JvmOverloads generates the one-, two- and three-argument constructors used by layout inflation
 * and by code.
 */
constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : View(context, attrs, defStyleAttr) {
    //宽 高
    private var mWith: Int = 0
    private var mHeight: Int = 0
    //分割扇形开始的角度
    private var mStartAngle = 0f
    //每个扇形的角度
    private var mItemAngle = 0f
    //总共分成了多少份扇形
    private var mSum = 0
    // Counts avatar loads that have finished; only clear sets it back to zero.
    private var mPreStartIndex = 0
    //转几圈
    private var mRepeatCount = 6
    //一半的宽
    private var mRadio = 0
    //扇形的矩阵
    private var mBackRoundRect = RectF()
    //画圆形背景的画笔
    private var mBackRoundPaint = Paint(Paint.ANTI_ALIAS_FLAG)
    private var mTextColor = Color.BLACK
    private var mTextSize = 0f
    //写文字的画笔
    private var mTextPaint = Paint(Paint.ANTI_ALIAS_FLAG)
    private var mContext:Context = context
    //文字的中心点坐标
    private var mTextX = 0f
    private var mTextY = 0f
    //头像区域
    private val mDrawableRect = RectF()
    // Set to the same square as mDrawableRect by calculateAvatarRetF.
    private val mBorderRect = RectF()
    //图片居中显示，以免出现拉伸变形
    private val mShaderMatrix = Matrix()
    //头像画笔
    private val mBitmapPaint = Paint(Paint.ANTI_ALIAS_FLAG)
    //边缘画笔
    private val mBorderPaint = Paint(Paint.ANTI_ALIAS_FLAG)
    //头像半径
    private var mAvatarRadio = 0
    //边框颜色
    private var mBorderColor = Color.BLACK
    //自己的边框颜色
    private var mMySelfBorderColor = R.color.color_myself
    //边框宽度
    private var mBorderWidth = 0

    // Animates the view's own rotation property; it is kept so that a new spin or stopAnimal can
    // cancel the running one.
    private var objectAnimator: ObjectAnimator? = null

    // Rebuilt for each avatar in drawCircleAvatar, which must happen before updateShaderMatrix
    // dereferences it.
    private var mBitmapShader: BitmapShader? = null
    //是否执行了动画
    private var nowAction = false
    //通过计算得到的 最终幸运用户
    var mLuckyPerson: LuckyPersonBean? = null
    //所有人
    private var mLuckyPersonBeanList = ArrayList<LuckyPersonBean>()
    //动画执行 结束的监听
    var mOnAnimalEndListener: OnAnimalEndListener? = null

    interface OnAnimalEndListener {
        fun onEnd()
    }

    //扇形颜色
    private var colors = intArrayOf(R.color.circle_color1, R.color.circle_color2, R.color.circle_color3, R.color.circle_color4,
            R.color.circle_color5, R.color.circle_color6, R.color.circle_color7, R.color.circle_color8)


    init {
        //获取自定义属性
        val ta = context.obtainStyledAttributes(attrs, R.styleable.LuckyRouletteView)
        mBorderColor = ta.getColor(R.styleable.LuckyRouletteView_mBorderColor, Color.BLACK)
        mTextColor = ta.getColor(R.styleable.LuckyRouletteView_mTextColor, Color.BLACK)
        // getDimension returns pixels, so the fallback is 20 pixels.
        mTextSize = ta.getDimension(R.styleable.LuckyRouletteView_mTextSize, 20f)
        // The border width is truncated to whole pixels and is 0 when the attribute is unset.
        mBorderWidth = ta.getDimension(R.styleable.LuckyRouletteView_mBorderWidth, 0f).toInt()
        // Recycled once the four values are read, because a typed array must not be used after
        // recycling.
        ta.recycle()
        init()
    }

    private fun init() {
        with(mTextPaint) {
            color = mTextColor
            strokeWidth = 3f
            textAlign = Paint.Align.CENTER
            textSize = mTextSize
        }
    }

    /***
     * 增加动画结束监听
     */
    fun addListener(onAnimalEndListener: OnAnimalEndListener?) {
        mOnAnimalEndListener = onAnimalEndListener
    }

    /**
     * 设置对象
     * @param list
     * @param bool
     */
    fun setData(list: ArrayList<RouletteItemBean.ParticipantUsersBean>, bool: Boolean, luckyUid: Long) {
        // bool decides whether the spin starts by itself once all avatars are loaded.
        nowAction = bool
        //总共分成了多少份扇形
        mSum = list.size
        //每个扇形的角度
        mItemAngle = 360f / mSum
        //初始化数据
        mLuckyPersonBeanList.clear()
        //循环遍历到所有用户 封装起来
        for (i in 0 until mSum) {
            // One bean is made per slot, whatever the slot holds, so list positions and sector
            // indices stay equal.
            val luckyPersonBean = LuckyPersonBean()
            //防止为空
            if (list[i] != null) {
                //空位
                if (list[i].uid == 0L) {
                    // Centre of sector i, measured from the wedge start; with 4 seats mItemAngle
                    // is 90, so seat 1 gets 0 + 90 + 45 = 135.
                    luckyPersonBean.mCenterAngle = mStartAngle + mItemAngle * i + mItemAngle / 2
                    //文字上无任何描绘
                    luckyPersonBean.uid = 0L
                    // uid 0 keeps the seat out of the winner search, because setData only looks up
                    // non-zero uids.
                    luckyPersonBean.nick = ""
                    luckyPersonBean.avatar = ""
                    //设置空位的头像
                    luckyPersonBean.setAvatar(mContext, list[i].avatar, R.drawable.ic_roulette_on_person_avatar) {
                        // Every slot's callback counts towards mSum, empty seats included, so the
                        // wheel waits until all images are ready.
                        mPreStartIndex++
                        if (mPreStartIndex == mSum) {
                            // Posting to mHandler runs the redraw and the spin on the handler's
                            // Looper instead of inside the load callback.
                            mHandler.sendEmptyMessage(0)
                        }
                    }
                } else {
                    luckyPersonBean.mCenterAngle = mStartAngle + mItemAngle * i + mItemAngle / 2
                    luckyPersonBean.uid = list[i].uid
                    luckyPersonBean.nick = list[i].nick
                    luckyPersonBean.avatar = list[i].avatar
                    //设置其他人头像
                    luckyPersonBean.setAvatar(mContext, list[i].avatar, R.drawable.default_avatar) {
                        mPreStartIndex++
                        if (mPreStartIndex == mSum) {
                            mHandler.sendEmptyMessage(0)
                        }
                    }
                }

            } else {
                // A null slot is set up like an empty seat.
                luckyPersonBean.mCenterAngle = mStartAngle + mItemAngle * i + mItemAngle / 2
                //文字上无任何描绘
                luckyPersonBean.uid = 0L
                luckyPersonBean.nick = ""
                luckyPersonBean.avatar = ""
                //空元素使用空位头像
                luckyPersonBean.setAvatar(mContext, "", R.drawable.ic_roulette_on_person_avatar) {
                    mPreStartIndex++
                    if (mPreStartIndex == mSum) {
                        mHandler.sendEmptyMessage(0)
                    }
                }
            }


            mLuckyPersonBeanList.add(luckyPersonBean)
            // This runs inside the loop, so each pass searches only the beans added so far; the
            // last pass sees the full list.
            if (nowAction && luckyUid != 0L) {
                setLucky(luckyUid)
            }
        }
    }

    /**
     * 设置中奖人
     * @param luckyUid
     */
    fun setLucky(luckyUid: Long) {
        // The loop never breaks, so with duplicate uids the last match wins; with no match,
        // mLuckyPerson keeps its previous value.
        for (i in 0 until mLuckyPersonBeanList.size) {
            //中奖
            if (luckyUid == mLuckyPersonBeanList[i].uid) {
                mLuckyPerson = mLuckyPersonBeanList[i]
            }
        }
    }

    /**
     * 清空所有
     */
    fun clear() {
        // With isPend false, onDraw paints nothing, and the zeroed counter lets the next setData
        // count its avatar loads from the start.
        nowAction = false
        isPend = false
        mSum = 0
        mPreStartIndex = 0
        mStartAngle = 0f
        mItemAngle = 0f
        mLuckyPersonBeanList.clear()
        mLuckyPerson = null
    }

    //计算文字位置(X,Y)
    private fun calculateTextLocal() {
        // Name anchor on the vertical radius: for mRadio 300 the text is centred at (300, 180),
        // below the avatar centre at y 100.
        mTextX = mRadio.toFloat()
        mTextY = mRadio * 6 / 10f
    }

    //头像 D区域
    private fun calculateAvatarRetF() {
        // A square of side 2 * mAvatarRadio centred at (mRadio, mRadio / 3), straight above the
        // wheel centre; for mRadio 300 it spans (250, 50) to (350, 150).
        mBorderRect.set(mRadio - mAvatarRadio.toFloat(), mRadio / 3f - mAvatarRadio.toFloat(), mRadio.toFloat() + mAvatarRadio.toFloat(), mRadio / 3f + mAvatarRadio.toFloat())
        mDrawableRect.set(mRadio - mAvatarRadio.toFloat(), mRadio / 3f - mAvatarRadio.toFloat(), mRadio.toFloat() + mAvatarRadio.toFloat(), mRadio / 3f + mAvatarRadio.toFloat())
    }

    //计算自己所占的view大小
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        // Sizes are taken from the specs as given, and the wheel fits the smaller side: an 800x600
        // spec gives mRadio 300 and a 600x600 sector box at the top-left corner.
        mWith = MeasureSpec.getSize(widthMeasureSpec)
        mHeight = MeasureSpec.getSize(heightMeasureSpec)
        //获取到一半的宽
        mRadio = mWith.coerceAtMost(mHeight) / 2
        //扇形的区域
        mBackRoundRect.top = 0f
        mBackRoundRect.left = 0f
        mBackRoundRect.right = 2.0f * mRadio
        mBackRoundRect.bottom = 2.0f * mRadio
        // With a radius of one sixth, each avatar spans from r/6 to r/2 below the top edge, plus
        // its border.
        mAvatarRadio = mRadio / 6
        // Both helpers read mRadio and mAvatarRadio, so they must run after those are set.
        calculateTextLocal()
        calculateAvatarRetF()
    }

    //逐个绘制
    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // Nothing is drawn until every avatar has loaded, because drawCircleAvatar needs each
        // bean's bitmap.
        if (isPend) {
            // drawArc measures 0 degrees at three o'clock; turning the canvas back by 90 puts
            // sector 0 at twelve o'clock, the position the spin ends at.
            canvas.rotate(-90f, mRadio.toFloat(), mRadio.toFloat())
            for (i in 0 until mSum) {
                //画背景色块
                drawCircular(canvas, i)
                //头像
                drawCircleAvatar(canvas, i)
            }
        }
    }

    //画背景色块
    private fun drawCircular(canvas: Canvas, index: Int) {
        // colors holds resource ids, which are resolved here, and index picks the palette entry
        // directly.
        mBackRoundPaint.color = resources.getColor(colors[index])
        // useCenter true fills a pie slice from the centre of mBackRoundRect.
        canvas.drawArc(mBackRoundRect, mStartAngle + mItemAngle * index, mItemAngle, true, mBackRoundPaint)
    }

    //画文字
    fun drawName(canvas: Canvas, index: Int) {
        canvas.save()
        // Undoes the -90 turn from onDraw, then turns by the bean's centre angle, so text placed
        // at twelve o'clock lands mid-sector; save and restore keep later sectors unaffected.
        canvas.rotate(90f, mRadio.toFloat(), mRadio.toFloat())
        canvas.rotate(mLuckyPersonBeanList[index].mCenterAngle, mRadio.toFloat(), mRadio.toFloat())
        canvas.drawText(mLuckyPersonBeanList[index].nick, mTextX, mTextY, mTextPaint)
        canvas.restore()
    }

    //画头像
    private fun drawCircleAvatar(canvas: Canvas, index: Int) {
        //设置蒙版
        mBitmapShader = BitmapShader(mLuckyPersonBeanList[index].avatarBitmap,
                Shader.TileMode.CLAMP, Shader.TileMode.CLAMP)
        //从上面的setAvatar得到头像
        mBitmapPaint.isAntiAlias = true
        mBitmapPaint.shader = mBitmapShader
        mBorderPaint.style = Paint.Style.FILL
        mBorderPaint.isAntiAlias = true
        if (mLuckyPersonBeanList[index] != null) {
            // The current user's seat uses mMySelfBorderColor, a resource id that must be
            // resolved, while mBorderColor is already a colour value.
            if (mLuckyPersonBeanList[index].uid == AuthModel.get().currentUid) {
                mBorderPaint.color = resources.getColor(mMySelfBorderColor)
            } else {
                mBorderPaint.color = mBorderColor
            }
        } else {
            mBorderPaint.color = mBorderColor
        }
        //保存即将 进行一组操作
        updateShaderMatrix(mLuckyPersonBeanList[index].avatarBitmap)
        canvas.save()
        // The same +90 then centre-angle turn as drawName moves the avatar from the top position
        // onto its own sector.
        canvas.rotate(90f, mRadio.toFloat(), mRadio.toFloat())
        canvas.rotate(mLuckyPersonBeanList[index].mCenterAngle, mRadio.toFloat(), mRadio.toFloat())

        // The border circle is mBorderWidth larger and drawn first, so the avatar painted over it
        // leaves a ring of that width.
        canvas.drawCircle(mDrawableRect.centerX(), mDrawableRect.centerY(),
                mAvatarRadio + mBorderWidth.toFloat(), mBorderPaint)
        canvas.drawCircle(mDrawableRect.centerX(), mDrawableRect.centerY(),
                mAvatarRadio.toFloat(), mBitmapPaint)
        // 落后当前动画的绘制保存点一组操作 回退
        canvas.restore()
    }

    //调整头像位置
    private fun updateShaderMatrix(bitmap: Bitmap) {
        // Scales the bitmap so its width fills mDrawableRect and centres it vertically, so a
        // non-square image is cropped, not stretched: a 100x200 bitmap in a 100-pixel box gets
        // scale 1, dx 0 and dy -50, hiding 50 pixels at the top and bottom.
        var dx: Float
        var dy: Float
        var scale: Float
        //把其设置为空，是重置
        mShaderMatrix.set(null)
        val bitmapHeight = bitmap.height.toFloat()
        val bitmapWidth = bitmap.width.toFloat()
        scale = mDrawableRect.width() / bitmapWidth
        dx = (mDrawableRect.width() - bitmapWidth * scale) * 0.5f
        dy = (mDrawableRect.height() - bitmapHeight * scale) * 0.5f
        //设置缩放大小
        mShaderMatrix.setScale(scale, scale)
        //设置移动距离 显示区域=mDrawableRect
        val x = (dx + 0.5f).toInt() + mDrawableRect.left
        // The offsets are rounded to whole pixels and shifted by the box's corner, because the
        // shader maps in canvas coordinates.
        val y = (dy + 0.5f).toInt() + mDrawableRect.top
        mShaderMatrix.postTranslate(x, y)
        //应用与BitmapShader
        mBitmapShader!!.setLocalMatrix(mShaderMatrix)
    }

    private var isPend = false
    //handle 在设置bitmap后发消息 这里再刷新
    private var mHandler: Handler = object : Handler() {
        // Runs after each complete set of avatar loads: it enables drawing, redraws, and spins
        // only when setData asked for it and a winner was found.
        override fun handleMessage(msg: Message) {
            super.handleMessage(msg)
            isPend = true
            invalidate()
            if (nowAction && mLuckyPerson != null) {
                startAnimal()
            }
        }
    }

    /**
     * 开始动画
     */
    fun startAnimal() {
        // mLuckyPerson must be set before this is called; cancelling the previous spin keeps two
        // animators from driving rotation at once.
        if (objectAnimator != null) {
            objectAnimator!!.cancel()
        }
        // Spins mRepeatCount full turns plus 360 minus the winner's centre angle, so that sector
        // stops at twelve o'clock: with 4 seats and the winner at 135, the end is 2160 + 225 =
        // 2385 degrees, and 135 + 225 = 360.
        objectAnimator = ObjectAnimator.ofFloat(this, "rotation", mStartAngle, mStartAngle + 360 * mRepeatCount + (360 - mLuckyPerson!!.mCenterAngle))
        //设置动画参数
        objectAnimator!!.interpolator = AccelerateDecelerateInterpolator()
        objectAnimator!!.duration = 3000
        objectAnimator!!.addListener(object : Animator.AnimatorListener {
            override fun onAnimationRepeat(p0: Animator) {

            }

            override fun onAnimationEnd(p0: Animator) {
            }

            override fun onAnimationCancel(p0: Animator) {
            }

            override fun onAnimationStart(p0: Animator) {

            }
        })
        objectAnimator!!.start()
    }

    /**
     * 停止动画
     */
    fun stopAnimal() {
        // Cancelling leaves the view at whatever rotation the spin had reached.
        if (objectAnimator != null) {
            objectAnimator!!.cancel()
        }
    }

    companion object {
        private const val TAG = "LuckyRouletteJavaView"
    }

}
