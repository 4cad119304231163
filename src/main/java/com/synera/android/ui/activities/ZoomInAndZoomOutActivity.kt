/*
 * Shows a pager of product images plus an optional video. The start position, image list and video
 * URL come from intent extras. onCreate reads the extras, then either shows a fallback message
 * when there are no images or builds the adapter and pager in setupViewPager. The page callback
 * calls the adapter's stopPlayer whenever the leading scrolled page is not index 1, and onStop
 * calls it too. The adapter stays null in the fallback case, so those calls do nothing.
 */
package com.synera.android.ui.activities

import android.os.Bundle
import android.view.View
import androidx.viewpager2.widget.ViewPager2
import com.synera.android.databinding.ActivitiyZoominZoomoutBinding
import com.synera.android.models.productDetail.Image
import com.synera.android.ui.adapters.ZoomInZoomOutPagerAdapter

class ZoomInAndZoomOutActivity : AnimationActivity() {
    private lateinit var binding: ActivitiyZoominZoomoutBinding

    private var zoomInZoomOutPagerAdapter : ZoomInZoomOutPagerAdapter? = null
    /**
     * Starts empty, but the extra read in onCreate can replace it with null.
     */
    private var mImages: ArrayList<Image>? = ArrayList()
    private var mVideoUrl: String? = null
    /**
     * Stays 0 when no position extra is passed, because getInt defaults to 0.
     */
    private var mPosition: Int = 0

    companion object
    {
        private const val KEY_POSITION = "position"
        private const val KEY_IMAGES = "getimg"
        private const val KEY_VIDEO_URL = "videoUrl"
    }

    private fun setupViewPager() {
        zoomInZoomOutPagerAdapter = ZoomInZoomOutPagerAdapter( mImages, mContext, mVideoUrl)
        binding.aziViewpager.adapter = zoomInZoomOutPagerAdapter

        val indicator = binding.aziDotsIndicator
        val viewPager2: ViewPager2 = binding.aziViewpager

        viewPager2.let { viewPager ->
            indicator!!.attachTo(viewPager)
        }

        // Only position 1 is shifted when a video URL exists: mPosition 1 opens item 2. Other
        // values, such as 3, open unchanged, and without a video 1 opens item 1.
        binding.aziViewpager.currentItem = if (mVideoUrl != null && mPosition == 1) mPosition+1 else mPosition
        binding.aziViewpager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageScrollStateChanged(state: Int) {
                super.onPageScrollStateChanged(state)
            }

            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
                super.onPageScrolled(position, positionOffset, positionOffsetPixels)
                // onPageScrolled fires on every scroll frame with the leading visible page, so the
                // player is stopped whenever page 0 or a page after 1 leads the view.
                if(position != 1) {
                    zoomInZoomOutPagerAdapter?.stopPlayer()
                }
            }

            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)

                zoomInZoomOutPagerAdapter?.let {

                    if (position >= it.itemCount) {
                        // Move the user to the last item if they try to scroll beyond the last item
                        binding.aziViewpager.setCurrentItem(it.itemCount - 1, true)
                    }
                }
            }
        })
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivitiyZoominZoomoutBinding.inflate(layoutInflater)
        setContentView(binding.root)
        val extra_data = intent.extras
        extra_data?.let {
            mPosition = it.getInt(KEY_POSITION)
            // This is an unchecked cast: a missing extra gives null, but a non-list value throws
            // ClassCastException.
            mImages = it.getSerializable(KEY_IMAGES) as ArrayList<Image>?
            mVideoUrl = it.getString(KEY_VIDEO_URL)
        }
        // Null and empty lists both show the message and skip pager setup.
        if (!mImages.isNullOrEmpty()) {
            binding.unableToLoadImageTextView.visibility = View.GONE
            setupViewPager()
        } else {
            binding.unableToLoadImageTextView.visibility = View.VISIBLE
        }
        binding.crossImageView.setOnClickListener {
            finish()
        }
    }

    override fun onStop() {
        super.onStop()
        zoomInZoomOutPagerAdapter?.stopPlayer()
    }
}
