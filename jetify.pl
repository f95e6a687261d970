#!/usr/bin/perl
# Called by android-res.sh: what Jetifier does in an AndroidX build, for ARouter's classes (arouter-api, and
# arouter-compiler which the kapt run uses): rewrites the support-library names in the given class files' constant
# pools to the AndroidX ones. Usage: jetify.pl <class file>...
use strict;
use warnings;

my %map = (
  'android/support/v4/app/Fragment' => 'androidx/fragment/app/Fragment',
  'android/support/v4/app/ActivityCompat' => 'androidx/core/app/ActivityCompat',
  'android/support/v4/app/ActivityOptionsCompat' => 'androidx/core/app/ActivityOptionsCompat',
  'android/support/annotation/' => 'androidx/annotation/',
);
for my $k (keys %map) { (my $d = $k) =~ tr{/}{.}; (my $v = $map{$k}) =~ tr{/}{.}; $map{$d} = $v; }
my $names = join '|', map { quotemeta } sort { length $b <=> length $a } keys %map;

for my $file (@ARGV) {
  open my $in, '<:raw', $file or die "$file: $!";
  my $c = do { local $/; <$in> };
  close $in;
  my $out = substr($c, 0, 10);
  my $count = unpack 'n', substr($c, 8, 2);
  my $p = 10;
  for (my $i = 1; $i < $count; $i++) {
    my $tag = ord substr($c, $p, 1);
    if ($tag == 1) {
      my $len = unpack 'n', substr($c, $p + 1, 2);
      my $s = substr($c, $p + 3, $len);
      $s =~ s/($names)/$map{$1}/g;
      $out .= chr(1) . pack('n', length $s) . $s;
      $p += 3 + $len;
      next;
    }
    my $size = { 3 => 5, 4 => 5, 5 => 9, 6 => 9, 7 => 3, 8 => 3, 9 => 5, 10 => 5, 11 => 5, 12 => 5,
                 15 => 4, 16 => 3, 17 => 5, 18 => 5, 19 => 3, 20 => 3 }->{$tag} or die "$file: constant tag $tag";
    $out .= substr($c, $p, $size);
    $p += $size;
    $i++ if $tag == 5 || $tag == 6;
  }
  $out .= substr($c, $p);
  next if $out eq $c;
  open my $o, '>:raw', $file or die "$file: $!";
  print $o $out;
  close $o;
}
