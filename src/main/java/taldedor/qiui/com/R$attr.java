/*
 * Lists int identifiers for attribute resources, the keys the Android framework uses when it reads
 * attribute values from layouts, styles and themes. Each field is a static final int with a
 * constant initializer, so under Java's rules for constant fields its value is inlined into every
 * class that reads it, and a changed value reaches those callers only once they are rebuilt. The
 * values rise strictly with the field names in ASCII order. All of them share the 0x7f04 high
 * half, which keeps them apart from the animation and color IDs alongside.
 */
package taldedor.qiui.com;

public final class R$attr {
    /**
     * None of these values is 0, the number Android treats as no resource, so code may keep 0 as
     * an unset marker without colliding with a real attribute.
     */
    public static final int angle = 0x7f040039;
    public static final int animationDuration = 0x7f04003e;
    /**
     * Fields with the arc prefix form one block, from 0x7f040043 here to 0x7f040062 at
     * arcTickStrokeWidth; their order follows the names, so arcMax at 0x7f04004f comes before
     * arcNormalColor at 0x7f040051.
     */
    public static final int arcAllowableOffsets = 0x7f040043;
    public static final int arcBlockAngle = 0x7f040044;
    public static final int arcDuration = 0x7f040045;
    public static final int arcEnabledDrag = 0x7f040046;
    public static final int arcEnabledSingle = 0x7f040047;
    public static final int arcLabelPaddingBottom = 0x7f040048;
    public static final int arcLabelPaddingLeft = 0x7f040049;
    public static final int arcLabelPaddingRight = 0x7f04004a;
    public static final int arcLabelPaddingTop = 0x7f04004b;
    public static final int arcLabelText = 0x7f04004c;
    public static final int arcLabelTextColor = 0x7f04004d;
    public static final int arcLabelTextSize = 0x7f04004e;
    public static final int arcMax = 0x7f04004f;
    public static final int arcNormalColor = 0x7f040051;
    public static final int arcProgress = 0x7f040052;
    public static final int arcProgressColor = 0x7f040053;
    public static final int arcShowLabel = 0x7f040054;
    public static final int arcShowThumb = 0x7f040055;
    public static final int arcShowTick = 0x7f040056;
    /**
     * arcStartAngle and arcSweepAngle are separate IDs from the plain angle field at 0x7f040039,
     * so each must be named exactly where it is used.
     */
    public static final int arcStartAngle = 0x7f040057;
    public static final int arcStrokeCap = 0x7f040058;
    public static final int arcStrokeWidth = 0x7f040059;
    public static final int arcSweepAngle = 0x7f04005a;
    public static final int arcThumbColor = 0x7f04005b;
    public static final int arcThumbRadius = 0x7f04005c;
    public static final int arcThumbRadiusEnlarges = 0x7f04005d;
    public static final int arcThumbStrokeWidth = 0x7f04005e;
    public static final int arcTickOffsetAngle = 0x7f04005f;
    public static final int arcTickPadding = 0x7f040060;
    public static final int arcTickSplitAngle = 0x7f040061;
    public static final int arcTickStrokeWidth = 0x7f040062;
    /**
     * Sorting is by character code, not by meaning: arrowHeight, arrowLocation and arrowPosition
     * take 0x7f040065 to 0x7f040067, and arrowWidth follows at 0x7f040069.
     */
    public static final int arrowHeight = 0x7f040065;
    public static final int arrowLocation = 0x7f040066;
    public static final int arrowPosition = 0x7f040067;
    public static final int arrowWidth = 0x7f040069;
    public static final int bindingText = 0x7f040098;
    public static final int bottom_text = 0x7f0400a4;
    public static final int bottom_textColor = 0x7f0400a5;
    public static final int bottom_textSize = 0x7f0400a6;
    public static final int bubbleColor = 0x7f0400b3;
    /**
     * Worked ordering: capital T (code 84) sorts before underscore (95), so centerTextColor is
     * 0x7f0400eb, centerTitle 0x7f0400ec and center_text 0x7f0400ed; the camel-case and underscore
     * spellings are unrelated IDs.
     */
    public static final int centerTextColor = 0x7f0400eb;
    public static final int centerTitle = 0x7f0400ec;
    public static final int center_text = 0x7f0400ed;
    public static final int center_textColor = 0x7f0400ee;
    public static final int center_textSize = 0x7f0400ef;
    public static final int codeBackgroundColor = 0x7f040130;
    public static final int codeTextColor = 0x7f040131;
    public static final int containerCornerRadius = 0x7f040172;
    public static final int containerDeltaLength = 0x7f040173;
    public static final int containerShadowColor = 0x7f040174;
    public static final int containerShadowRadius = 0x7f040175;
    public static final int deltaX = 0x7f0401bb;
    public static final int deltaY = 0x7f0401bc;
    /**
     * enable and gravity are short generic names; gravity at 0x7f04026f is a different ID from
     * rsb_gravity and wheelview_gravity further down, so the prefix decides which attribute a
     * lookup reads.
     */
    public static final int enable = 0x7f0401f2;
    public static final int gravity = 0x7f04026f;
    public static final int h1TextColor = 0x7f040271;
    public static final int h6TextColor = 0x7f040272;
    public static final int indicatorColor = 0x7f0402a0;
    public static final int indicatorColorSelected = 0x7f0402a1;
    public static final int indicatorWidth = 0x7f0402a6;
    public static final int ios = 0x7f0402aa;
    /**
     * Underscore sorts between capitals and small letters, giving leftTextColor 0x7f04032f,
     * left_bottom_radius 0x7f040330, left_top_radius 0x7f040331 and then leftclose 0x7f040332.
     */
    public static final int leftDrawble = 0x7f04032c;
    public static final int leftSwipe = 0x7f04032d;
    public static final int leftText = 0x7f04032e;
    public static final int leftTextColor = 0x7f04032f;
    public static final int left_bottom_radius = 0x7f040330;
    public static final int left_top_radius = 0x7f040331;
    public static final int leftclose = 0x7f040332;
    public static final int linkColor = 0x7f04033a;
    public static final int markdownStyle = 0x7f040355;
    public static final int max = 0x7f04038a;
    /**
     * Each of the normal, pressed and unable prefixes carries the same four suffixes in the same
     * order: BackgroundColor, StrokeColor, StrokeWidth and TextColor. Nothing in this class links
     * one group to another, so code that switches on view state has to name each field rather than
     * compute one ID from another.
     */
    public static final int normalBackgroundColor = 0x7f0403e1;
    public static final int normalStrokeColor = 0x7f0403e2;
    public static final int normalStrokeWidth = 0x7f0403e3;
    public static final int normalTextColor = 0x7f0403e4;
    public static final int picker_select_textColor = 0x7f040427;
    public static final int picker_split = 0x7f040428;
    public static final int picker_split_height = 0x7f040429;
    public static final int picker_text_color = 0x7f04042a;
    /**
     * pressedBackgroundColor through pressedTextColor run 0x7f040449 to 0x7f04044c, mirroring the
     * normal group's 0x7f0403e1 to 0x7f0403e4.
     */
    public static final int pressedBackgroundColor = 0x7f040449;
    public static final int pressedStrokeColor = 0x7f04044a;
    public static final int pressedStrokeWidth = 0x7f04044b;
    public static final int pressedTextColor = 0x7f04044c;
    public static final int progress = 0x7f04044f;
    public static final int quotaColor = 0x7f04045c;
    public static final int quotaTextColor = 0x7f04045d;
    /**
     * radius and radius_007 are distinct keys, 0x7f04045f and 0x7f040460.
     */
    public static final int radius = 0x7f04045f;
    public static final int radius_007 = 0x7f040460;
    /**
     * The rating fields are one unbroken run, 0x7f040465 to 0x7f04046e; ratingSelect sorts before
     * ratingSelectable because a name that is a prefix of another comes first.
     */
    public static final int ratingDefault = 0x7f040465;
    public static final int ratingDefaultSelectNum = 0x7f040466;
    public static final int ratingDistance = 0x7f040467;
    public static final int ratingHalf = 0x7f040468;
    public static final int ratingHeight = 0x7f040469;
    public static final int ratingIsFull = 0x7f04046a;
    public static final int ratingSelect = 0x7f04046b;
    public static final int ratingSelectable = 0x7f04046c;
    public static final int ratingTotalNum = 0x7f04046d;
    public static final int ratingWidth = 0x7f04046e;
    public static final int rightDrawable = 0x7f04047b;
    public static final int rightText = 0x7f04047c;
    public static final int rightTextColor = 0x7f04047d;
    public static final int right_bottom_radius = 0x7f04047e;
    public static final int right_top_radius = 0x7f04047f;
    public static final int roundChat = 0x7f040483;
    /**
     * Fields with the rsb prefix occupy 0x7f040487 to 0x7f0404b7, and the rsv prefix continues at
     * 0x7f0404b8, so the two families are adjacent but never share a value.
     */
    public static final int rsb_gravity = 0x7f040487;
    public static final int rsb_indicator_arrow_size = 0x7f040488;
    public static final int rsb_indicator_background_color = 0x7f040489;
    public static final int rsb_indicator_drawable = 0x7f04048a;
    public static final int rsb_indicator_height = 0x7f04048b;
    public static final int rsb_indicator_margin = 0x7f04048c;
    public static final int rsb_indicator_padding_bottom = 0x7f04048d;
    public static final int rsb_indicator_padding_left = 0x7f04048e;
    public static final int rsb_indicator_padding_right = 0x7f04048f;
    public static final int rsb_indicator_padding_top = 0x7f040490;
    public static final int rsb_indicator_radius = 0x7f040491;
    public static final int rsb_indicator_show_mode = 0x7f040492;
    public static final int rsb_indicator_text_color = 0x7f040493;
    public static final int rsb_indicator_text_orientation = 0x7f040494;
    public static final int rsb_indicator_text_size = 0x7f040495;
    public static final int rsb_indicator_width = 0x7f040496;
    /**
     * rsb_max, 0x7f040497, precedes rsb_min at 0x7f040498 only because a sorts before i; the
     * numeric order of IDs says nothing about which attribute value is larger at runtime.
     */
    public static final int rsb_max = 0x7f040497;
    public static final int rsb_min = 0x7f040498;
    public static final int rsb_min_interval = 0x7f040499;
    public static final int rsb_mode = 0x7f04049a;
    public static final int rsb_orientation = 0x7f04049b;
    public static final int rsb_progress_color = 0x7f04049c;
    public static final int rsb_progress_default_color = 0x7f04049d;
    public static final int rsb_progress_drawable = 0x7f04049e;
    public static final int rsb_progress_drawable_default = 0x7f04049f;
    public static final int rsb_progress_height = 0x7f0404a0;
    public static final int rsb_progress_radius = 0x7f0404a1;
    public static final int rsb_step_auto_bonding = 0x7f0404a2;
    public static final int rsb_step_color = 0x7f0404a3;
    public static final int rsb_step_drawable = 0x7f0404a4;
    public static final int rsb_step_height = 0x7f0404a5;
    public static final int rsb_step_radius = 0x7f0404a6;
    public static final int rsb_step_width = 0x7f0404a7;
    public static final int rsb_steps = 0x7f0404a8;
    /**
     * The thumb fields follow name order, so rsb_thumb_inactivated_drawable at 0x7f0404ab sits
     * between rsb_thumb_height and rsb_thumb_scale_ratio.
     */
    public static final int rsb_thumb_drawable = 0x7f0404a9;
    public static final int rsb_thumb_height = 0x7f0404aa;
    public static final int rsb_thumb_inactivated_drawable = 0x7f0404ab;
    public static final int rsb_thumb_scale_ratio = 0x7f0404ac;
    public static final int rsb_thumb_width = 0x7f0404ad;
    public static final int rsb_tick_mark_gravity = 0x7f0404ae;
    public static final int rsb_tick_mark_in_range_text_color = 0x7f0404af;
    public static final int rsb_tick_mark_layout_gravity = 0x7f0404b0;
    public static final int rsb_tick_mark_mode = 0x7f0404b1;
    public static final int rsb_tick_mark_number = 0x7f0404b2;
    public static final int rsb_tick_mark_orientation = 0x7f0404b3;
    public static final int rsb_tick_mark_text_array = 0x7f0404b4;
    public static final int rsb_tick_mark_text_color = 0x7f0404b5;
    public static final int rsb_tick_mark_text_margin = 0x7f0404b6;
    public static final int rsb_tick_mark_text_size = 0x7f0404b7;
    /**
     * The rsv fields end at rsv_strokeWidth, 0x7f0404c5; being constant, all of them can serve as
     * case labels in a switch over attribute IDs.
     */
    public static final int rsv_cornerRadius = 0x7f0404b8;
    public static final int rsv_drawStrokeForEmptyStar = 0x7f0404b9;
    public static final int rsv_drawStrokeForFullStar = 0x7f0404ba;
    public static final int rsv_drawStrokeForHalfStar = 0x7f0404bb;
    public static final int rsv_enableSelectRating = 0x7f0404bc;
    public static final int rsv_onlyHalfStar = 0x7f0404bd;
    public static final int rsv_rating = 0x7f0404be;
    public static final int rsv_starBackgroundColor = 0x7f0404bf;
    public static final int rsv_starForegroundColor = 0x7f0404c0;
    public static final int rsv_starMargin = 0x7f0404c1;
    public static final int rsv_starNum = 0x7f0404c2;
    public static final int rsv_starThickness = 0x7f0404c3;
    public static final int rsv_strokeColor = 0x7f0404c4;
    public static final int rsv_strokeWidth = 0x7f0404c5;
    /**
     * strokeDashGap and strokeDashWidth are camel case while stroke_color and stroke_width use
     * underscores; both spellings are kept as separate attributes with their own IDs.
     */
    public static final int strokeDashGap = 0x7f040565;
    public static final int strokeDashWidth = 0x7f040566;
    public static final int stroke_color = 0x7f040569;
    public static final int stroke_width = 0x7f04056a;
    public static final int submerged_textColor = 0x7f040570;
    public static final int swipeEnable = 0x7f04057e;
    public static final int top_text = 0x7f04061d;
    public static final int top_textColor = 0x7f04061e;
    public static final int top_textSize = 0x7f04061f;
    /**
     * unableBackgroundColor through unableTextColor take 0x7f040641 to 0x7f040644, the third group
     * with the same four suffixes.
     */
    public static final int unableBackgroundColor = 0x7f040641;
    public static final int unableStrokeColor = 0x7f040642;
    public static final int unableStrokeWidth = 0x7f040643;
    public static final int unableTextColor = 0x7f040644;
    public static final int underlineColor = 0x7f040645;
    public static final int wave_color = 0x7f04065f;
    public static final int wave_height = 0x7f040660;
    /**
     * The seven wheelview fields are consecutive, 0x7f040661 to 0x7f040667.
     */
    public static final int wheelview_dividerColor = 0x7f040661;
    public static final int wheelview_dividerWidth = 0x7f040662;
    public static final int wheelview_gravity = 0x7f040663;
    public static final int wheelview_lineSpacingMultiplier = 0x7f040664;
    public static final int wheelview_textColorCenter = 0x7f040665;
    public static final int wheelview_textColorOut = 0x7f040666;
    public static final int wheelview_textSize = 0x7f040667;

    /**
     * The private constructor, together with final on the class, means no instance or subclass can
     * exist; the class only carries its static constants.
     */
    private R$attr() {
    }
}
